package com.syrirel.teach.service.resource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fetches a URL's response body as one string, using HttpURLConnection's default GET method with
 * five-minute connect and read timeouts.
 */
public class HttpUtil {

    public static final Logger log = LoggerFactory.getLogger(HttpUtil.class);
    /**
     * 5分钟连接
     */
    private static final int TIMEOUT_CONNECT = 300000;

    /**
     * 5分钟读取
     */
    private static final int TIMEOUT_READ = 300000;

    /**
     * Http的GET请求
     * @param PageUrl
     * @return
     */
    public static String PostHttpWebRequest(String PageUrl) {
        String line = null;
        StringBuffer sb = new StringBuffer();
        BufferedReader buffer = null;
        try {
            URL url = new URL(PageUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();

            conn.setConnectTimeout(TIMEOUT_CONNECT);

            conn.setReadTimeout(TIMEOUT_READ);

            // Reads with the platform default charset, and readLine strips line terminators, so a
            // body of a, newline, b comes back as ab.
            buffer = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while ((line = buffer.readLine()) != null) {

                sb.append(line);

            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL, a timeout, or an error status that makes
            // getInputStream throw, is logged only by its message. The method then returns
            // whatever was read so far, often an empty string, which GetSplitQuestionURLString
            // treats as failure.
            log.info(e.getMessage());
        } finally {
            try {
                if (buffer != null){
                    buffer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
