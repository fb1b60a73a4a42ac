package com.lanmelix;

/** An application package name: dot-separated Java identifiers. */
final class PackageNameRule implements NameRule<String> {

    @Override
    public boolean isValid(String name) {
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
