/*
 * Routes each message from OkHttp's logging interceptor to this class's SLF4J logger at debug
 * level, behind a fixed marker prefix.
 */
package com.syrirel.teach.commons.util.okhttp;

import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OkHttpLogger implements HttpLoggingInterceptor.Logger {
    private static final Logger log = LoggerFactory.getLogger(OkHttpLogger.class);

    @Override
    public void log(String message) {
        // Messages are dropped unless debug is enabled for this logger.
        log.debug("-----OkHttpLogger-----" + message);
    }
}
