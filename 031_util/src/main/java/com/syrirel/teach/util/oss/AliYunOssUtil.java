/*
 * Stores, reads and deletes objects in OSS through the injected client. Each upload renames the
 * file to a random UUID plus its original extension and sets length, encoding and content-type
 * metadata. The general methods take an explicit bucket and folder. uploadFile, uploadFiles,
 * deleteFile, the shorter fileUpload overloads and getFile(String) take the bucket name and proxy
 * URL from BaseCoreProperties. Each upload calls createBucket before putObject. uploadFile,
 * uploadFiles and deleteFile log any exception and rethrow it as a BusinessException, while the
 * other methods let exceptions propagate.
 */
package com.syrirel.teach.util.oss;

import com.aliyun.oss.OSS;
import com.aliyun.oss.model.CannedAccessControlList;
import com.aliyun.oss.model.CreateBucketRequest;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.StorageClass;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.file.BaseFileVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.util.date.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 阿里云OSS上传文件
 */
@Component
public class AliYunOssUtil {

    private final static Logger log = LoggerFactory.getLogger(AliYunOssUtil.class);

    /**
     * One shared client handles every bucket check, upload, read and delete in this class.
     */
    @Resource
    private OSS ossClient;

    /**
     * Supplies the configured bucket name and the proxy URL that prefixes every returned access
     * address.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * OSS上传文件
     *
     * @param bucketName    bucket名称
     * @param path          上传路径
     * @param multipartFile 上传文件
     * @return
     */
    public String fileUpload(String bucketName, String path, MultipartFile multipartFile) throws Exception {
        //创建bucket
        createBucket(bucketName);
        //保存文件
        String fileName = multipartFile.getOriginalFilename();
        // Only the part after the last dot is kept. For example, "report.final.PDF" becomes
        // "<uuid>.PDF". A name with no dot is kept whole after the dot, so "readme" becomes
        // "<uuid>.readme". A null original name throws.
        fileName = UUID.randomUUID() + "." + fileName.substring(fileName.lastIndexOf(".") + 1);
        InputStream fileInputStream = multipartFile.getInputStream();
        String serverPath = path + "/" + fileName;
        ObjectMetadata objectMetadata = new ObjectMetadata();
        // The content length comes from the stream's available() count at the moment the stream is
        // opened.
        objectMetadata.setContentLength(fileInputStream.available());
        objectMetadata.setContentEncoding("utf-8");
        // The extension is passed with its leading dot, as getContentType expects. After the
        // rename the name always contains a dot, so this substring cannot fail.
        String contentType = getContentType(fileName.substring(fileName.lastIndexOf(".")));
        objectMetadata.setContentType(contentType);
        // Only the MultipartFile upload paths apply this step, so html or xml uploads are stored
        // to download as attachments.
        applyContentDisposition(objectMetadata, contentType);
        // 上传
        ossClient.putObject(bucketName, serverPath, fileInputStream, objectMetadata);
        // Only the generated name is returned, without path. The full key is path + "/" + name.
        return fileName;
    }

    /**
     * OSS上传文件
     *
     * @param bucketName bucket名称
     * @param path       上传路径
     * @param file       上传文件
     * @return
     */
    public String fileUpload(String bucketName, String path, File file) throws Exception {
        //创建bucket
        createBucket(bucketName);
        //保存文件
        String fileName = file.getName();
        fileName = UUID.randomUUID() + "." + fileName.substring(fileName.lastIndexOf(".") + 1);
        // The stream opened here is handed directly to putObject.
        InputStream fileInputStream = new FileInputStream(file);
        String serverPath = path + "/" + fileName;
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentLength(fileInputStream.available());
        objectMetadata.setContentEncoding("utf-8");
        // Unlike the MultipartFile overload, this path sets no Content-Disposition.
        objectMetadata.setContentType(getContentType(fileName.substring(fileName.lastIndexOf("."))));
        // 上传
        ossClient.putObject(bucketName, serverPath, fileInputStream, objectMetadata);
        return fileName;
    }

    /**
     * OSS上传文件
     *
     * @param bucketName     bucket名称
     * @param path           上传路径
     * @param file           上传文件
     * @param changeFileName 是否用UUID重命名
     * @return
     */
    public String fileUpload(String bucketName, String path, File file, Boolean changeFileName) throws Exception {
        //创建bucket
        createBucket(bucketName);
        //保存文件
        String fileName = file.getName();
        // The Boolean is unboxed here, so null throws NullPointerException. When false, the file
        // keeps its local name, which may collide with an existing key.
        if (changeFileName) {
            fileName = UUID.randomUUID() + "." + fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        InputStream fileInputStream = new FileInputStream(file);
        String serverPath = path + "/" + fileName;
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentLength(fileInputStream.available());
        objectMetadata.setContentEncoding("utf-8");
        // A kept name without a dot passes "", which matches no case in getContentType and so
        // yields "image/jpg".
        objectMetadata.setContentType(getContentType(fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : ""));
        // 上传
        ossClient.putObject(bucketName, serverPath, fileInputStream, objectMetadata);
        return fileName;
    }

    /**
     * 下载文件
     *
     * @param bucketName bucket名称
     * @param objectName object名称
     * @return
     */
    public InputStream getFile(String bucketName, String objectName) {
        // Returns the object's content stream for the caller to read. A missing object surfaces as
        // an exception from the client.
        OSSObject object = ossClient.getObject(bucketName, objectName);
        return object.getObjectContent();
    }

    /**
     * 判断文件是否存在
     *
     * @param bucketName bucket名称
     * @param objectName object名称
     * @return
     */
    public Boolean existFile(String bucketName, String objectName) {
        return ossClient.doesObjectExist(bucketName, objectName);
    }

    /**
     * 判断Bucket是否存在，不存在时构建创建请求（请求不会发送）
     *
     * @param bucketName bucket名称
     */
    public void createBucket(String bucketName) {
        // When the bucket is absent, the request asks for Standard storage and a public-read ACL
        // and is passed to ossClient.createBucket. An existing bucket is left untouched.
        if (!ossClient.doesBucketExist(bucketName)) {
            CreateBucketRequest createBucketRequest = new CreateBucketRequest(bucketName);
            createBucketRequest.setStorageClass(StorageClass.Standard);
            createBucketRequest.setCannedACL(CannedAccessControlList.PublicRead);
            ossClient.createBucket(createBucketRequest);
        }
    }

    /**
     * 删除文件
     *
     * @param bucketName bucket名称
     * @param objectName object名称
     */
    public void removeFile(String bucketName, String objectName) throws Exception {
        ossClient.deleteObject(bucketName, objectName);
    }

    /**
     * 标记型内容以附件形式下载
     *
     * @param objectMetadata 元数据
     * @param contentType    文件类型
     */
    private static void applyContentDisposition(ObjectMetadata objectMetadata, String contentType) {
        // The comparison is exact, so it matches only the two types getContentType returns for
        // ".html" and ".xml".
        if ("text/html".equals(contentType) || "text/xml".equals(contentType)) {
            objectMetadata.setContentDisposition("attachment");
        }
    }

    /**
     * 获取文件类型
     *
     * @param FilenameExtension 后缀名
     * @return
     */
    private static String getContentType(String FilenameExtension) {
        // Matching ignores case, and the argument must include the dot, so ".JPG" gives
        // "image/jpg". A null argument throws NullPointerException.
        if (FilenameExtension.equalsIgnoreCase(".bmp")) {
            return "image/bmp";
        }
        if (FilenameExtension.equalsIgnoreCase(".gif")) {
            return "image/gif";
        }
        if (FilenameExtension.equalsIgnoreCase(".jpeg") ||
                FilenameExtension.equalsIgnoreCase(".jpg")) {
            return "image/jpg";
        }
        if (FilenameExtension.equalsIgnoreCase(".png") ||
                FilenameExtension.equalsIgnoreCase(".png")) {
            return "image/png";
        }
        if (FilenameExtension.equalsIgnoreCase(".html")) {
            return "text/html";
        }
        if (FilenameExtension.equalsIgnoreCase(".txt")) {
            return "text/plain";
        }
        if (FilenameExtension.equalsIgnoreCase(".vsd")) {
            return "application/vnd.visio";
        }
        // ".pptx" and ".docx" share the older PowerPoint and Word types with ".ppt" and ".doc".
        if (FilenameExtension.equalsIgnoreCase(".pptx") ||
                FilenameExtension.equalsIgnoreCase(".ppt")) {
            return "application/vnd.ms-powerpoint";
        }
        if (FilenameExtension.equalsIgnoreCase(".docx") ||
                FilenameExtension.equalsIgnoreCase(".doc")) {
            return "application/msword";
        }
        if (FilenameExtension.equalsIgnoreCase(".xml")) {
            return "text/xml";
        }
        if (FilenameExtension.equalsIgnoreCase(".xls")) {
            return "application/vnd.ms-excel";
        }
        if (FilenameExtension.equalsIgnoreCase(".xlsx")) {
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }
        if (FilenameExtension.equalsIgnoreCase(".pdf")) {
            return "application/pdf";
        }
        if (FilenameExtension.equalsIgnoreCase(".rar") || FilenameExtension.equalsIgnoreCase(".zip")) {
            return "application/octet-stream";
        }
        if (FilenameExtension.equalsIgnoreCase(".mp3")) {
            return "audio/mp3";
        }
        if (FilenameExtension.equalsIgnoreCase(".wma")) {
            return "audio/wma";
        }
        if (FilenameExtension.equalsIgnoreCase(".wav")) {
            return "audio/wav";
        }
        if (FilenameExtension.equalsIgnoreCase(".mp4")) {
            return "video/mp4";
        }
        if (FilenameExtension.equalsIgnoreCase(".flv")) {
            return "video/flv";
        }
        if (FilenameExtension.equalsIgnoreCase(".swf")) {
            return "video/swf";
        }
        if (FilenameExtension.equalsIgnoreCase(".avi")) {
            return "video/avi";
        }
        // Any extension not listed above, including "", falls back to this type.
        return "image/jpg";
    }

    /**
     * 判断文件大小
     *
     * @param len
     * @param size
     * @param unit
     * @return
     */
    public static boolean checkFileSize(Long len, int size, String unit) {
        double fileSize = 0;
        // The unit is compared case-insensitively, and a null unit throws. An unrecognized unit
        // leaves fileSize at 0, so the check passes.
        if ("B".equals(unit.toUpperCase())) {
            fileSize = (double) len;
        } else if ("K".equals(unit.toUpperCase())) {
            fileSize = (double) len / (double) 1024;
        } else if ("M".equals(unit.toUpperCase())) {
            fileSize = (double) len / (double) (1024 * 1024);
        } else if ("G".equals(unit.toUpperCase())) {
            fileSize = (double) len / (double) (1024 * 1024 * 1024);
        }
        // The comparison is strict, so exactly the limit passes. With unit "K" and size 300, a
        // length of 307200 gives 300.0 and returns true, while 307201 gives about 300.001 and
        // returns false.
        if (fileSize > size) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 上传文件
     *
     * @param file
     * @return
     */
    public BaseFileVo uploadFile(MultipartFile file) {
        // Any failure, including a missing original name or a client error, is logged and rethrown
        // as BusinessException PL99990406.
        try {
            BaseFileVo baseFileVo = new BaseFileVo();

            //获取桶名和上传路径
            String bucketName = baseCoreProperties.getAliyunOss().getBucketName();
            // Today's date from DateUtils is used as the folder, so files uploaded on the same day
            // share a prefix.
            String path = DateUtils.getTodayDate();

            //创建bucket
            this.createBucket(bucketName);
            //保存文件
            String fileName = file.getOriginalFilename();
            fileName = UUID.randomUUID() + "." + fileName.substring(fileName.lastIndexOf(".") + 1);
            InputStream fileInputStream = file.getInputStream();
            String serverPath = path + "/" + fileName;
            // The proxy URL is joined to path with no separator added between them. The result
            // matches the key path + "/" + fileName.
            String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + path + "/" + fileName;
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentLength(fileInputStream.available());
            objectMetadata.setContentEncoding("utf-8");
            String contentType = getContentType(fileName.substring(fileName.lastIndexOf(".")));
            objectMetadata.setContentType(contentType);
            applyContentDisposition(objectMetadata, contentType);
            // 上传
            ossClient.putObject(bucketName, serverPath, fileInputStream, objectMetadata);
            //返回文件
            baseFileVo.setFileOriginalName(file.getOriginalFilename());
            baseFileVo.setFileName(fileName);
            baseFileVo.setFilePath(path);
            baseFileVo.setFilePreviewUrl(filePreviewUrl);

            return baseFileVo;
        }catch (Exception e){
            log.error("文件上传失败：{}", e.getMessage());
            throw new BusinessException(ErrorCodeEnum.PL99990406);
        }
    }

    /**
     * 删除文件
     *
     * @param fileName 需要删除的文件名称
     */
    public void deleteFile(String fileName) {
        try {
            String bucketName = baseCoreProperties.getAliyunOss().getBucketName();
            // fileName is used as the full object key. To remove a file from uploadFile, pass
            // filePath + "/" + fileName.
            ossClient.deleteObject(bucketName, fileName);
        }catch (Exception e){
            log.error("文件删除失败：{}", e.getMessage());
            throw new BusinessException(ErrorCodeEnum.PL99990407);
        }
    }

    /**
     * 批量上传文件
     *
     * @param files
     * @return
     */
    public List<BaseFileVo> uploadFiles(MultipartFile[] files) {
        try {
            List<BaseFileVo> baseFileVos = new ArrayList<>();
            //获取桶名和上传路径
            String bucketName = baseCoreProperties.getAliyunOss().getBucketName();
            String path = DateUtils.getTodayDate();

            //创建bucket
            this.createBucket(bucketName);

            // Each file gets its own BaseFileVo. A rejected file gets an errorMsg and no upload,
            // and the loop continues with the next file.
            for (MultipartFile file : files) {
                BaseFileVo baseFileVo = new BaseFileVo();
                //校验文件类型和大小
                String fileName = file.getOriginalFilename();
                // The extension is lowercased before checking, so "PHOTO.PNG" passes as "png".
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
                Boolean checkType = fileType.equals("jpg") || fileType.equals("jpeg") || fileType.equals("gif") || fileType.equals("png") ? true : false;
                // The limit is 300 KB, meaning 300 * 1024 = 307200 bytes.
                Boolean checkSize = checkFileSize(file.getSize(), 300, "K");
                // The type is checked before the size, so a file that fails both reports only the
                // format message.
                if (!checkType) {
                    baseFileVo.setFileOriginalName(file.getOriginalFilename());
                    baseFileVo.setErrorMsg("上传图片格式只能是jpg、png或gif");
                    baseFileVos.add(baseFileVo);
                } else if (!checkSize) {
                    baseFileVo.setFileOriginalName(file.getOriginalFilename());
                    baseFileVo.setErrorMsg("上传图片大小不能超过 300kB");
                    baseFileVos.add(baseFileVo);
                } else {
                    //保存文件
                    fileName = UUID.randomUUID() + "." + fileName.substring(fileName.lastIndexOf(".") + 1);
                    InputStream fileInputStream = file.getInputStream();
                    String serverPath = path + "/" + fileName;
                    String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + path + "/" + fileName;
                    ObjectMetadata objectMetadata = new ObjectMetadata();
                    objectMetadata.setContentLength(fileInputStream.available());
                    objectMetadata.setContentEncoding("utf-8");
                    objectMetadata.setContentType(getContentType(fileName.substring(fileName.lastIndexOf("."))));
                    // 上传
                    ossClient.putObject(bucketName, serverPath, fileInputStream, objectMetadata);
                    //返回文件
                    baseFileVo.setFileOriginalName(file.getOriginalFilename());
                    baseFileVo.setFileName(fileName);
                    baseFileVo.setFilePath(path);
                    baseFileVo.setFilePreviewUrl(filePreviewUrl);
                    baseFileVos.add(baseFileVo);
                }
            }
            return baseFileVos;
        }catch (Exception e){
            // An exception ends the whole batch. Files already put in earlier iterations stay
            // stored, and the caller gets no list.
            log.error("批量上传文件：{}", e.getMessage());
            throw new BusinessException(ErrorCodeEnum.PL99990406);
        }
    }

    /**
     * 上传到配置的桶的 path 目录下
     *
     * @return 文件的访问地址（代理地址 + path/文件名）
     */
    public String fileUpload(String path, MultipartFile multipartFile) throws Exception {
        // Returns proxy URL + path + "/" + name, the same address shape that uploadFile produces.
        String fileName = fileUpload(baseCoreProperties.getAliyunOss().getBucketName(), path, multipartFile);
        return baseCoreProperties.getAliyunOss().getProxyUrl() + path + "/" + fileName;
    }

    /**
     * 上传到配置的桶的 TemplatePicture 目录下
     *
     * @return 文件的访问地址
     */
    public String fileUpload(MultipartFile multipartFile) throws Exception {
        // This overload always uses the fixed "TemplatePicture" folder in the configured bucket.
        return fileUpload("TemplatePicture", multipartFile);
    }

    /**
     * 读取配置的桶中的文件
     */
    public InputStream getFile(String objectName) {
        return getFile(baseCoreProperties.getAliyunOss().getBucketName(), objectName);
    }

    /**
     * 是否为本存储上的文件地址：与代理地址 proxy-url（上传返回的地址都以它开头）同协议、同主机端口
     */
    public boolean isStoredFileUrl(URL url) throws MalformedURLException {
        // Throws MalformedURLException if the configured proxy URL cannot be parsed.
        URL store = new URL(baseCoreProperties.getAliyunOss().getProxyUrl());
        // Only the scheme and authority are compared, ignoring case, and the path is ignored. An
        // explicit default port counts as different: "host:443" does not equal "host", and http
        // does not equal https.
        return store.getProtocol().equalsIgnoreCase(url.getProtocol()) && store.getAuthority().equalsIgnoreCase(url.getAuthority());
    }
}
