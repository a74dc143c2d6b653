package com.syrirel.teach.provider.business.api.model.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With no fields of its own, equality and hash code come from the superclass.
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class UcUserResearcherLoginVo extends UcUserLoginVo implements Serializable {


}
