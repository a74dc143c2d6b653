/*
 * Mutable Lombok data holder of a numeric code, a name and a numeric value.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

@Data
public class XlVo {
  private Long xlCode;
  private String xlName;
  private Long xlValue;
}
