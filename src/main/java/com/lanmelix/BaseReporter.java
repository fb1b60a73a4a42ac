package com.lanmelix;

/** The reporter base that part of the SDK names; it is {@link Repository}. */
abstract class BaseReporter<T> extends Repository<T> {
}
