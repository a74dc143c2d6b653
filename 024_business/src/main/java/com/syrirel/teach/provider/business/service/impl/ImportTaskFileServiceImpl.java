/*
 * Streams a stored Excel file to the client as a download. downloadFile checks the path first as
 * an http or https URL and then with aliYunOssUtil.isStoredFileUrl, before any header is set; it
 * then names the attachment from the path and copies the remote body into the response. Exceptions
 * become a 500 status if nothing is committed yet.
 */
package com.syrirel.teach.provider.business.service.impl;

import com.alibaba.excel.support.ExcelTypeEnum;
import com.syrirel.teach.provider.business.service.ImportTaskFileService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.oss.AliYunOssUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ImportTaskFileServiceImpl implements ImportTaskFileService {

    private static final Logger log = LoggerFactory.getLogger(ImportTaskFileServiceImpl.class);

    @Resource
    private AliYunOssUtil aliYunOssUtil;

    @Override
    public void downloadFile(HttpServletRequest request, HttpServletResponse response,String path) {
        // path is the URL of a file on the OSS store (proxy-url + folder + name); its last segment becomes the download name
        if(PubUtils.isNull(path)){
            return;
        }
        try {
            // A malformed path throws here and ends as a 500 through the catch below.
            URL url = new URL(path);
            String protocol = url.getProtocol();
            // Other schemes, such as file, only log a warning and return without writing a body.
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                log.warn("unsupported file url protocol: {}", protocol);
                return;
            }
            if (!aliYunOssUtil.isStoredFileUrl(url)) {
                // Throwing rather than returning sends rejected URLs to the catch, which answers
                // 500.
                throw new IllegalArgumentException("not a file store url: " + path);
            }
            String[] fileNames = path.split("/");
            // The name is everything after the last slash of the raw path, e.g. a path ending in
            // /err_01 downloads as err_01.xlsx.
            String fileName = fileNames[fileNames.length-1];
            if (!fileName.endsWith(ExcelTypeEnum.XLSX.getValue())) {
                fileName = fileName.concat(ExcelTypeEnum.XLSX.getValue());
            }
            response.setCharacterEncoding("utf-8");
            // Encoding keeps non-ASCII names intact in the header; URLEncoder turns spaces into
            // plus signs.
            fileName = URLEncoder.encode(fileName,"UTF-8");
            response.setCharacterEncoding("utf-8");
            response.setContentType("application/vnd.ms-excel");
            response.addHeader("Content-Disposition", "attachment;filename=\"" + fileName + "\"");
            URLConnection urlConnection = url.openConnection();
            try (InputStream is = urlConnection.getInputStream()) {
                byte[] bs = new byte[4096];
                int len;
                OutputStream outputStream = response.getOutputStream();
                while ((len = is.read(bs)) != -1) {
                    outputStream.write(bs, 0, len);
                }
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After the first bytes are flushed the response is committed, so a failure mid-copy
            // leaves a truncated download with the original status.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
}
