/*
 * Wraps a single image path string.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import lombok.Data;

/**
 * 图片地址
 */
@Data
public class ImagePathVo {
    private String imagePath;
}
