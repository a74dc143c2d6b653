/*
 * Declares streaming the file at a given path into an HTTP response for download.
 */
package com.syrirel.teach.provider.business.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ImportTaskFileService {

    void downloadFile(HttpServletRequest request, HttpServletResponse response,String path);

}
