/*
 * Contract for turning an object into bytes and back, with failures reported as TxException.
 */
package com.lc.tx.common.spi.serializer;

import com.lc.tx.common.exception.TxException;

/**
 * spi对象序列化接口
 */
public interface ObjectSerializer {

    byte[] serialize(Object obj) throws TxException;

    Object deSerialize(byte[] param, Class<?> clazz) throws TxException;
}
