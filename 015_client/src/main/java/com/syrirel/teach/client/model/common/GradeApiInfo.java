/*
 * Grade entry with a display name and an Integer code; Lombok supplies accessors, equality,
 * builder and both constructors.
 */
package com.syrirel.teach.client.model.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GradeApiInfo implements Serializable {

    private String gradeName;

    private Integer gradeCode;
}
