package com.syrirel.teach.service.resource;

import com.syrirel.teach.config.FileServerConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Produces a signed upload-page URL for a user by creating a fresh Zhldowncenter from
 * FileServerConfig on each call. The three-argument constructor it uses takes the configured host
 * as both the client and the server-side base URL.
 */
@Service
public class ResourceFileService {

    @Autowired
    private FileServerConfig fileServerConfig;

    private Zhldowncenter createZHLDownCenter() {
        return new Zhldowncenter(fileServerConfig.getCustomerId(), fileServerConfig.getCustomerKey(), fileServerConfig.getHost());
    }

    public String getFreeUploadURL(long userId, String type) {
        return createZHLDownCenter().getClientUploadHtmlUrlByType(userId, type);
    }

}
