package com.syrirel.teach.standin;

import com.syrirel.teach.util.oss.AliYunOssUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;
import javax.imageio.ImageIO;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the resource file server that the question bank's upload links point at (009 Zhldowncenter,
 * tiku.platform.fileserver.host). It serves the apply call that hands out a serial number for an upload path:
 * GET app.do?uid=..&file=<Base64 of the path, URL-encoded>&sign=..[&mode=..], where sign is the MD5 of
 * "uid=..&file=<path>[&mode=..]&key=<customer key>". A known customer with a right sign gets a new serial number;
 * any other request gets an empty answer, as the file server gives. The upload pages themselves are not rebuilt.
 * It also serves apposs.do, the PDF-to-pictures call of the package management (same query and sign, the file being
 * the address of a PDF): it fetches the PDF, renders each page to a PNG with Apache PDFBox, stores the pictures
 * through the program's OSS util and answers {code, imageFile[{imagePath}], errormsg} (code "0" when done).
 * The document-splitting service behind splitjk.do (the split upload link, where /question/split posts the document)
 * is not rebuilt: its plain stand-in checks the link's sign (MD5 of "uid=..&file=<path>&sn=..&ext=..&key=..") and
 * answers each non-blank line of the uploaded text as one question stem ([{number, queFileContent}]).
 */
@RestController
@RequestMapping("/fileserver")
public class FileServerStandInController {

    @Value("${tiku.platform.fileserver.customerId}")
    private String customerId;

    @Value("${tiku.platform.fileserver.customerKey}")
    private String customerKey;

    @Resource
    private AliYunOssUtil aliYunOssUtil;

    @GetMapping("/app.do")
    public String apply(@RequestParam("uid") String uid, @RequestParam("file") String file, @RequestParam("sign") String sign,
                        @RequestParam(value = "mode", required = false) String mode) {
        if (!signed(uid, file, sign, mode)) {
            return "";
        }
        return UUID.randomUUID().toString().replace("-", "");
    }

    @GetMapping("/apposs.do")
    public Map<String, Object> pdfToPictures(@RequestParam("uid") String uid, @RequestParam("file") String file,
                                             @RequestParam("sign") String sign) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!signed(uid, file, sign, null)) {
            return answer(answer, "1", Collections.emptyList(), "sign error");
        }
        List<Map<String, String>> images = new ArrayList<>();
        try (InputStream in = new URL(decode(file)).openStream(); PDDocument pdf = PDDocument.load(in)) {
            PDFRenderer renderer = new PDFRenderer(pdf);
            for (int page = 0; page < pdf.getNumberOfPages(); page++) {
                BufferedImage image = renderer.renderImageWithDPI(page, 96);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                String name = "page" + (page + 1) + ".png";
                String url = aliYunOssUtil.fileUpload("PackagePicture", new MockMultipartFile(name, name, "image/png", png.toByteArray()));
                images.add(Collections.singletonMap("imagePath", url));
            }
        } catch (Exception e) {
            return answer(answer, "1", Collections.emptyList(), String.valueOf(e.getMessage()));
        }
        return answer(answer, "0", images, "");
    }

    @PostMapping("/splitjk.do")
    public List<Map<String, Object>> split(@RequestParam("code") String code, @RequestParam("file") MultipartFile file) throws Exception {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : decode(code.replace(' ', '+')).split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
        }
        String signed = "uid=" + query.get("uid") + "&file=" + decode(URLDecoder.decode(query.get("file"), "UTF-8")) + "&sn=" + query.get("sn")
                + "&ext=" + decode(URLDecoder.decode(query.get("ext"), "UTF-8")) + "&key=" + customerKey;
        List<Map<String, Object>> questions = new ArrayList<>();
        if (!customerId.equals(query.get("uid")) || !DigestUtils.md5Hex(signed.getBytes(StandardCharsets.UTF_8)).equals(query.get("sign"))) {
            return questions;
        }
        for (String line : new String(file.getBytes(), StandardCharsets.UTF_8).split("\\R")) {
            if (!line.trim().isEmpty()) {
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("number", questions.size() + 1);
                question.put("queFileContent", line.trim());
                questions.add(question);
            }
        }
        return questions;
    }

    private static Map<String, Object> answer(Map<String, Object> answer, String code, List<?> images, String message) {
        answer.put("code", code);
        answer.put("imageFile", images);
        answer.put("errormsg", message);
        return answer;
    }

    private static String decode(String file) {
        return new String(Base64.getDecoder().decode(file), StandardCharsets.UTF_8);
    }

    private boolean signed(String uid, String file, String sign, String mode) {
        String signed = "uid=" + uid + "&file=" + decode(file) + (mode == null || mode.isEmpty() ? "" : "&mode=" + mode) + "&key=" + customerKey;
        return customerId.equals(uid) && DigestUtils.md5Hex(signed.getBytes(StandardCharsets.UTF_8)).equals(sign);
    }
}
