package com.syrirel.teach.standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the resource file server that the question bank's upload links point at (009 Zhldowncenter,
 * tiku.platform.fileserver.host). It serves the apply call that hands out a serial number for an upload path:
 * GET app.do?uid=..&file=<Base64 of the path, URL-encoded>&sign=..[&mode=..], where sign is the MD5 of
 * "uid=..&file=<path>[&mode=..]&key=<customer key>". A known customer with a right sign gets a new serial number;
 * any other request gets an empty answer, as the file server gives. The upload pages themselves are not rebuilt.
 */
@RestController
@RequestMapping("/fileserver")
public class FileServerStandInController {

    @Value("${tiku.platform.fileserver.customerId}")
    private String customerId;

    @Value("${tiku.platform.fileserver.customerKey}")
    private String customerKey;

    @GetMapping("/app.do")
    public String apply(@RequestParam("uid") String uid, @RequestParam("file") String file, @RequestParam("sign") String sign,
                        @RequestParam(value = "mode", required = false) String mode) {
        String path = new String(Base64.getDecoder().decode(file), StandardCharsets.UTF_8);
        String signed = "uid=" + uid + "&file=" + path + (mode == null || mode.isEmpty() ? "" : "&mode=" + mode) + "&key=" + customerKey;
        if (!customerId.equals(uid) || !DigestUtils.md5Hex(signed.getBytes(StandardCharsets.UTF_8)).equals(sign)) {
            return "";
        }
        return UUID.randomUUID().toString().replace("-", "");
    }
}
