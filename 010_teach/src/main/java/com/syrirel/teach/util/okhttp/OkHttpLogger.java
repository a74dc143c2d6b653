/*
 * Sends each line that OkHttp's logging interceptor produces to SLF4J at debug level, behind a
 * fixed marker.
 */
package com.syrirel.teach.util.okhttp;

import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OkHttpLogger implements HttpLoggingInterceptor.Logger {

    private static final Logger log = LoggerFactory.getLogger(OkHttpLogger.class);
    @Override
    public void log(String message) {
        // Shows only when debug is enabled for this class's logger.
        log.debug("-----OkHttpLogger-----"+message);
    }
}
