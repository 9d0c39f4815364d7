/*
 * Serializes with the JDK object streams, wrapping every I/O or class-lookup failure in
 * TxException.
 */
package com.lc.tx.common.spi.serializer;

import com.lc.tx.common.exception.TxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * JDK对象流序列化实现
 */
public class JavaSerializer implements ObjectSerializer {

    @Override
    public byte[] serialize(Object obj) throws TxException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // An object that is not Serializable throws NotSerializableException, an IOException,
            // which is wrapped below.
            out.writeObject(obj);
        } catch (IOException e) {
            throw new TxException("java serialize error", e);
        }
        // Read only after try-with-resources has closed the stream, since closing flushes buffered
        // data into the byte array.
        return bytes.toByteArray();
    }

    @Override
    public Object deSerialize(byte[] param, Class<?> clazz) throws TxException {
        // 返回流中写入的类，不转换为clazz
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(param))) {
            // A null written by serialize comes back as null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new TxException("java deSerialize error", e);
        }
    }
}
