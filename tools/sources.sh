#!/bin/bash
# Run by Maven (exec-maven-plugin at generate-sources) as: bash tools/sources.sh <target dir> <paths left out>
# Makes <target>/app-src, the source root both kotlinc and javac compile: src/main/java as symbolic links,
# less the first-commit files that the pom's <left.out> list still keeps out of the build.
set -euo pipefail
T=$1; shift
rm -rf "$T/app-src"; mkdir -p "$T"
cp -as "$PWD/src/main/java" "$T/app-src"
for p in $*; do
  [ -e "$T/app-src/$p" ] || { echo "left.out names a missing path: $p" >&2; exit 1; }
  rm -rf "${T:?}/app-src/$p"
done
