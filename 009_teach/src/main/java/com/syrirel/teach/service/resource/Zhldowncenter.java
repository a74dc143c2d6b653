package com.syrirel.teach.service.resource;

import com.syrirel.teach.commons.util.EmptyUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds signed URLs for a remote file server. An upload-page URL takes two steps. First, a sign
 * code over uid, file path and customer key is sent to the apply endpoint on the server-side base
 * URL, and the response body serves as a serial number. Second, that serial number is packed with
 * the path and an extension label into a signed query, which is Base64-encoded into the code
 * parameter of a URL on the client base URL. The PDF-to-picture call reuses the first step's
 * signing on a file URL.
 */
public class Zhldowncenter {
    private String CustomerID;
    private String CustomerKey;
    private String ClientDownloadCenterURL;
    private String LocalDownloadCenterURL;
    /**
     * Endpoint suffixes appended to base URLs that end in a slash; the first three carry the ? so
     * a query follows directly, while GetPdfToPictureString adds the ? for PDFTOPICMethod.
     */
    private static String ApplyMethod = "app.do?";
    private static String UploadMethod = "push.do?";
    private static String SplitMethod = "splitjk.do?";
    private static String PDFTOPICMethod = "apposs.do";

    private Logger logger = LoggerFactory.getLogger(Zhldowncenter.class);
    public Zhldowncenter(String CustomerID, String CustomerKey, String ClientFileServerURL, String LocalFileServerURL) {
        this.CustomerID = CustomerID;
        this.CustomerKey = CustomerKey;
        this.ClientDownloadCenterURL = ClientFileServerURL;
        if (this.ClientDownloadCenterURL.lastIndexOf('/') != this.ClientDownloadCenterURL.length() - 1)
            this.ClientDownloadCenterURL += "/";
        this.LocalDownloadCenterURL = LocalFileServerURL;
        if (this.LocalDownloadCenterURL.lastIndexOf('/') != this.LocalDownloadCenterURL.length() - 1)
            this.LocalDownloadCenterURL += "/";
    }

    /**
     * 服务器地址规则 Intranet:内网地址 Internet:外网地址
     *
     * @param CustomerID
     * @param CustomerKey
     * @param ClientFileServerURL
     */
    public Zhldowncenter(String CustomerID, String CustomerKey, String ClientFileServerURL) {
        this(CustomerID, CustomerKey, ClientFileServerURL, ClientFileServerURL);
    }

    /**
     * Appends paramId=paramValue, prefixed with & unless the string so far is empty, and skips any
     * value EmptyUtil reports as empty. For example, appendParam("", "uid", "42") gives uid=42,
     * and then adding sn with an empty value leaves it unchanged.
     */
    private String appendParam(String returnStr, String paramId,
                               String paramValue) {
        if (!EmptyUtil.isEmpty(returnStr)) {
            if (!EmptyUtil.isEmpty(paramValue)) {
                returnStr += "&" + paramId + "=" + paramValue;
            }
        } else {
            if (!EmptyUtil.isEmpty(paramValue)) {
                returnStr = paramId + "=" + paramValue;
            }
        }
        return returnStr;
    }

    /**
     * Joins project name, year, user id and 1-based month with File.separator and ends with a
     * separator. On a Unix host, type split and user 7 in the third month give
     * zhixue/split/<year>/7/3/, while a Windows host yields backslashes.
     */
    private String createUploadPath(String projectName, long userId) {
        StringBuilder sb = new StringBuilder();
        sb.append(projectName).append(File.separator);
        sb.append(getYear(nowDate())).append(File.separator);
        sb.append(userId).append(File.separator);
        sb.append(getMonth(nowDate())).append(File.separator);
        return sb.toString();
    }

    /**
     * 获取上传页面的地址
     * @param userId
     * @param type
     * @return
     */
    public String getClientUploadHtmlUrlByType(long userId, String type) {
        String projectName = "zhixue" + File.separator + type;
        String uploadPath = createUploadPath(projectName, userId);
        String result;
        // Only the type split selects the split endpoint, with the extend label
        // client_upload_html_string and an extra type=htm parameter; every other type, null
        // included, goes to the push endpoint with upload_breakdown.
        if (!EmptyUtil.isEmpty(type) && "split".equals(type)) {
            result = GetSplitQuestionURLString(uploadPath, "client_upload_html_string", SplitMethod);
            result += "&type=htm";
        } else {
            result = GetSplitQuestionURLString(uploadPath, "upload_breakdown", UploadMethod);
        }
        return result;
    }

    public String GetSplitQuestionURLString(String FilePath, String Extend, String method) {
        return GetSplitQuestionURLString(ClientDownloadCenterURL, FilePath, Extend, method);
    }

    public String GetSplitQuestionURLString(String DownCenterURL, String FilePath, String Extend, String method) {
        String SerialNumber = "";
        String ApplySignCode = GetApplySignCode(FilePath, CustomerID,
                CustomerKey);
        String ApplyURL = LocalDownloadCenterURL + ApplyMethod
                + GetApplyQueryString(FilePath, ApplySignCode, CustomerID);
        // The apply request goes to the server-side base URL and its body is taken as the serial
        // number; an empty body, which includes any request failure, makes this method return an
        // empty string.
        SerialNumber = HttpUtil.PostHttpWebRequest(ApplyURL);
        if (SerialNumber.length() > 0) {
            String Result = DownCenterURL + method;
            String Code = GetSplitQuestionQueryString(FilePath, SerialNumber,
                    Extend);
            try {
                // The whole signed query, sign included, is Base64-encoded into the single code
                // parameter; if encoding throws, the error is logged and the URL is returned
                // without code.
                Result += "code="+ Base64.encode(Code.getBytes("utf-8"));
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
            return Result;
        }
        return "";
    }

    /**
     * pdf转图片：与申请上传地址同样签名，把pdf地址交给文件服务器，返回其应答（json：code、imageFile、errormsg）
     */
    public String GetPdfToPictureString(String fileUrl) {
        String signCode = GetApplySignCode(fileUrl, CustomerID, CustomerKey);
        return HttpUtil.PostHttpWebRequest(LocalDownloadCenterURL + PDFTOPICMethod + "?" + GetApplyQueryString(fileUrl, signCode, CustomerID));
    }

    /**
     * Builds two strings in step. The first is the query sent to the server, with file and ext
     * Base64- and URL-encoded. The second is a sign string holding the raw values followed by the
     * customer key, so the key itself never appears in the query. The sign covers uid, file, sn
     * and ext only; type=htm and splitopt=1 are appended after it.
     */
    private String GetSplitQuestionQueryString(String strFilePath,
                                               String strSerialNumber, String strExtend) {
        String QueryString = appendParam("", "uid", CustomerID);
        String SignString = QueryString;
        try {
            QueryString = appendParam(QueryString, "file",
                    URLEncoder.encode(Base64.encode(strFilePath.getBytes("utf-8")), "utf-8"));
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        SignString = appendParam(SignString, "file", strFilePath);

        QueryString = appendParam(QueryString, "sn", strSerialNumber);
        SignString = appendParam(SignString, "sn", strSerialNumber);
        try {
            QueryString = appendParam(QueryString, "ext",
                    URLEncoder.encode(Base64.encode(strExtend.getBytes("utf-8")), "utf-8"));
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

        SignString = appendParam(SignString, "ext", strExtend);
        SignString = appendParam(SignString, "key", CustomerKey);
        String signcode = MD5.getMD5Str(SignString);
        QueryString = appendParam(QueryString, "sign", signcode);

        QueryString = appendParam(QueryString, "type", "htm");

        QueryString = appendParam(QueryString, "splitopt", "1");
        return QueryString;
    }

    private String GetApplyQueryString(String strFileName, String strSignCode,
                                       String strCustomerID) {
        return GetApplyQueryString(null, strFileName, strSignCode, strCustomerID);

    }

    /**
     * The result is the query sent to the apply or PDF endpoint: uid, the Base64- and URL-encoded
     * file name, the sign code, and mode only when mode is non-null and non-empty.
     */
    public String GetApplyQueryString(String appMode, String strFileName, String strSignCode,
                                      String strCustomerID) {
        String SignString = appendParam("", "uid", strCustomerID);
        try {
            SignString = appendParam(SignString, "file", URLEncoder.encode(Base64.encode(strFileName.getBytes("utf-8")), "utf-8"));
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        SignString = appendParam(SignString, "sign", strSignCode);
        if (appMode != null && !"".equals(appMode)) {
            SignString = appendParam(SignString, "mode", appMode);
        }
        return SignString;

    }

    private String GetApplySignCode(String strFileName, String strCustomerID,
                                    String strCustomerKey) {
        return GetApplySignCode(null, strFileName, strCustomerID, strCustomerKey);
    }

    /**
     * Signs the raw, unencoded file name in the order uid, file, optional mode, key. The private
     * overloads pass a null mode both here and to GetApplyQueryString, so the signature and the
     * query agree on mode.
     */
    public String GetApplySignCode(String appMode, String strFileName, String strCustomerID, String strCustomerKey) {
        String SignString = appendParam("", "uid", strCustomerID);
        SignString = appendParam(SignString, "file", strFileName);
        if (appMode != null && !"".equals(appMode)) {
            SignString = appendParam(SignString, "mode", appMode);
        }

        SignString = appendParam(SignString, "key", strCustomerKey);
        return MD5.getMD5Str(SignString);
    }

    public static int getYear(Date date) {
        Calendar c = parse2Calendar(date);
        return getDateType(c, Calendar.YEAR);
    }

    public static Calendar parse2Calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static int getDateType(Calendar calendar, int dateType) {
        return calendar.get(dateType);
    }

    public static Date nowDate() {
        return new Date();
    }

    public static int getMonth(Date date) {
        Calendar c = parse2Calendar(date);
        // Calendar.MONTH is zero-based, so one is added; March yields 3.
        return getDateType(c, Calendar.MONTH) + 1;
    }
}
