/*
 * Holds a label name and its level, with Jackson binding the JSON keys labelName and
 * labelNameLevel.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class LabelNameListDTO {

    @JsonProperty("labelName")
    private String labelName;

    @JsonProperty("labelNameLevel")
    private Integer labelNameLevel;

}
