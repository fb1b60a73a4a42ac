package com.lanmelix.core.util;

/** Turns objects into bytes and back. */
public interface ISerialize<T> {

    byte[] toBytes(T object) throws SerializeException;

    T fromBytes(byte[] bytes) throws SerializeException;
}
