/*
 * Tests the transaction ID scheme: IDs from new transactions on two threads must be distinct and
 * increasing per thread, and raw snowflake IDs must keep increasing after a millisecond's sequence
 * is exhausted.
 */
package com.lc.tx.tcc.common.bean.entity;

import com.lc.tx.common.utils.SnowflakeUtil;
import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 事务ID唯一性测试
 */
public class TccTxTransactionTest {

    @Test
    public void transactionsCreatedOnTwoThreadsGetDistinctIncreasingIds() throws Exception {
        Set<Long> ids = ConcurrentHashMap.newKeySet();
        Callable<Boolean> create = () -> {
            long last = -1;
            for (int i = 0; i < 10000; i++) {
                long id = Long.parseLong(new TccTxTransaction().getTransId());
                // Fails if this thread's IDs stop rising or if either thread already added the
                // same ID.
                if (id <= last || !ids.add(id)) {
                    return false;
                }
                last = id;
            }
            return true;
        };
        // invokeAll waits for both tasks, so both results are ready before the checks.
        for (Future<Boolean> result : Executors.newFixedThreadPool(2).invokeAll(Arrays.asList(create, create))) {
            assertTrue(result.get());
        }
        // Two threads of 10000 each give 20000 only when no ID was shared.
        assertEquals(20000, ids.size());
    }

    @Test
    public void idsStayIncreasingWhenAMillisecondsSequenceRunsOut() {
        long last = SnowflakeUtil.nextId();
        // With at most 4096 IDs per millisecond, 100000 calls span at least 25 milliseconds, so
        // the sequence wraps and the wait path runs.
        for (int i = 0; i < 100000; i++) {
            long id = SnowflakeUtil.nextId();
            assertTrue(id > last);
            last = id;
        }
    }
}
