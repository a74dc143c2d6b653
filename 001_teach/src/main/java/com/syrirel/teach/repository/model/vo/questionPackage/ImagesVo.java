/*
 * Serializable result carrying a code, an error message and a list of image path entries.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ImagesVo implements Serializable {

    private String code;

    private List<ImagePathVo> imageFile;

    private String errormsg;
}
