/*
 * Generates 64-bit IDs that strictly increase across all callers in one JVM, since nextId is
 * synchronized over shared static state.
 */
package com.lc.tx.common.utils;

/**
 * 雪花算法ID生成器：41位毫秒时间戳，10位机器ID，12位序列号
 */
public final class SnowflakeUtil {

    //起始时间戳 2020-01-01
    private static final long EPOCH = 1577836800000L;
    //机器ID
    private static final long WORKER_ID = 1L;
    //序列号位数
    private static final int SEQUENCE_BITS = 12;
    //序列号掩码
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;
    //上次生成ID的时间戳
    private static long lastTimestamp = -1L;
    //同一毫秒内的序列号
    private static long sequence;

    public static synchronized long nextId() {
        // 时钟回拨时沿用上次的时间戳，不重复已发出的ID
        long timestamp = Math.max(System.currentTimeMillis(), lastTimestamp);
        if (timestamp == lastTimestamp) {
            // The mask keeps the sequence in 0..4095; 4095 plus one becomes 0, which marks the
            // millisecond as used up.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // 序列号用尽，等待下一毫秒
            while (sequence == 0 && timestamp <= lastTimestamp) {
                timestamp = System.currentTimeMillis();
            }
        } else {
            sequence = 0;
        }
        lastTimestamp = timestamp;
        // Example: 5 ms after EPOCH with sequence 3 gives (5 << 22) | (1 << 12) | 3 = 20975619.
        return (timestamp - EPOCH) << (10 + SEQUENCE_BITS) | WORKER_ID << SEQUENCE_BITS | sequence;
    }
}
