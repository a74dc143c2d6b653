/*
 * Response wrapper that copies everything written through getOutputStream or getWriter into an
 * in-memory buffer while still sending it to the real response, so the body can be read back with
 * getData or toString. Each accessor builds its tee on first use and returns that same instance
 * afterwards, and both tees share the wrapper's one buffer. Flags record which accessor was used,
 * so flushBuffer flushes the matching tee.
 */
package com.syrirel.teach.filter.wrapper;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BodyWriterHttpServletResponseWrapper extends HttpServletResponseWrapper {
    private static final Logger log = LoggerFactory.getLogger(BodyWriterHttpServletResponseWrapper.class);
    /**
     * Shared capture buffer; reset empties it, but output already sent to the client stays sent.
     */
    private ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    private ServletOutputStream servletOutputStream = null;
    private PrintWriter printWriter = null;
    private boolean useOutputStream = false;
    private boolean useWriter = false;

    public BodyWriterHttpServletResponseWrapper(HttpServletResponse response) {
        super(response);
    }

    /**
     * 重载此方法，使用我们定制的处理类
     */
    @Override
    public ServletOutputStream getOutputStream() throws IOException {
        if (servletOutputStream == null) {
            servletOutputStream = new WapperedOutputStream(super.getOutputStream(), byteArrayOutputStream);
        }
        useOutputStream = true;
        return servletOutputStream;
    }

    /**
     * 重载此方法，使用自己定制的处理类
     */
    @Override
    public PrintWriter getWriter() throws IOException {
        if (printWriter == null) {
            printWriter = new PrintWriter(new WriterWrapper(super.getWriter(), byteArrayOutputStream));
        }
        useWriter = true;
        return printWriter;
    }

    /**
     * 重载此方法，将当前数据的流强制输出到缓存流中
     */
    @Override
    public void flushBuffer() throws IOException {
        // If both accessors were used, only the byte stream is flushed.
        if (useOutputStream) {
            servletOutputStream.flush();
        } else if (useWriter) {
            printWriter.flush();
        }
    }

    /**
     * Returns a copy of everything captured so far. Text written through the writer appears only
     * after a flush, since until then it waits in a BufferedWriter.
     */
    public byte[] getData() {
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 这里使用默认字符集转换数据
     */
    @Override
    public String toString() {
        return new String(getData());
    }

    /**
     * 重载此方法，只清空缓存流中的数据
     */
    @Override
    public void reset() {
        byteArrayOutputStream.reset();
    }

    private class WapperedOutputStream extends ServletOutputStream {
        private ServletOutputStream servletOutputStream = null;
        private final ByteArrayOutputStream byteArrayOutputStream;

        /**
         * This constructor gives the tee its own private buffer, whose bytes the outer wrapper's
         * getData never sees.
         */
        public WapperedOutputStream(ServletOutputStream servletOutputStream) {
            this(servletOutputStream, new ByteArrayOutputStream());
        }

        public WapperedOutputStream(ServletOutputStream servletOutputStream, ByteArrayOutputStream byteArrayOutputStream) {
            this.servletOutputStream = servletOutputStream;
            this.byteArrayOutputStream = byteArrayOutputStream;
        }

        @Override
        public boolean isReady() {
            return this.servletOutputStream.isReady();
        }

        @Override
        public void setWriteListener(WriteListener writeListener) {
            this.servletOutputStream.setWriteListener(writeListener);
        }

        @Override
        public void write(int b) throws IOException {
            servletOutputStream.write(b);
            byteArrayOutputStream.write(b);
        }

        @Override
        public void flush() throws IOException {
            servletOutputStream.flush();
            byteArrayOutputStream.flush();
        }

        public byte[] getData() {
            return byteArrayOutputStream.toByteArray();
        }

        @Override
        public void close() throws IOException {
            servletOutputStream.close();
            byteArrayOutputStream.close();
        }
    }

    private class WriterWrapper extends Writer {
        private Writer writer;
        private final ByteArrayOutputStream byteArrayOutputStream;
        private final Writer bufferWriter;

        public WriterWrapper(Writer writer) {
            this(writer, new ByteArrayOutputStream());
        }

        public WriterWrapper(Writer writer, ByteArrayOutputStream byteArrayOutputStream) {
            this.writer = writer;
            this.byteArrayOutputStream = byteArrayOutputStream;
            // Characters are encoded with the platform default charset on their way into the
            // capture buffer, so the captured bytes follow that charset, not the response's
            // character encoding.
            this.bufferWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream));
        }

        @Override
        public void write(char[] cbuf, int off, int len) throws IOException {
            // Writer's other write methods funnel into this one, so strings and single characters
            // are copied as well.
            writer.write(cbuf, off, len);
            bufferWriter.write(cbuf, off, len);
        }

        @Override
        public void flush() throws IOException {
            writer.flush();
            bufferWriter.flush();
        }

        @Override
        public void close() throws IOException {
            // Closing bufferWriter flushes any pending text into the capture buffer. Closing a
            // ByteArrayOutputStream has no effect, so getData still works afterwards.
            writer.close();
            bufferWriter.close();
        }

        public byte[] getData() {
            return byteArrayOutputStream.toByteArray();
        }
    }
}
