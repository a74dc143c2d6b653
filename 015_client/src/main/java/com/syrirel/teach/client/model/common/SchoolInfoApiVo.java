/*
 * School record for third parties: a Long school code and its name, with Lombok-generated
 * accessors, builder and constructors.
 */
package com.syrirel.teach.client.model.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Desc 用于返回给第三方的 学校信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SchoolInfoApiVo implements Serializable {

    private Long schoolCode;

    private String schoolName;
}
