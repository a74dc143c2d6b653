/*
 * Mutable Lombok data holder of a numeric code, a name and a numeric value.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

@Data
public class ZcVo {
  private Long zcCode;
  private String zcName;
  private Long zcValue;
}
