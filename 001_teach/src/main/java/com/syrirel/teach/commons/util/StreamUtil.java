/*
 * Saves an uploaded multipart file to disk for code that needs a java.io.File.
 */
package com.syrirel.teach.commons.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.web.multipart.MultipartFile;

/**
 * 流与文件的转换
 */
public class StreamUtil {

    /**
     * 把上传的文件写到临时目录中的同名文件；null 返回 null
     */
    public static File multipartFileToFile(MultipartFile multipartFile) throws IOException {
        if (multipartFile == null) {
            return null;
        }
        String name = multipartFile.getOriginalFilename();
        // A fresh temporary directory per call keeps uploads with the same name apart; nothing
        // here deletes it, so the caller owns the directory and file.
        File dir = Files.createTempDirectory("upload").toFile();
        // Only the last path segment is kept, so dir/a.png becomes a.png; a missing or empty name
        // becomes file.
        File file = new File(dir, name == null || name.isEmpty() ? "file" : new File(name).getName());
        try (InputStream in = multipartFile.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
