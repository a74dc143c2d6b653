/*
 * Builder-made holder of a code, a name and two string values, unlike ZcVo's single numeric value.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class Zc2Vo {
  private Long zcCode;
  private String zcName;
  private String zcValue;
  private String zcValue2;
}
