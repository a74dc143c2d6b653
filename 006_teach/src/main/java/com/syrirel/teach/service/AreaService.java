/*
 * Declares one lookup that returns the area view objects found under a given parent code, wrapped
 * in a RestResponse.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.model.vo.UcAreaVo;

import java.util.List;

public interface AreaService {

    RestResponse<List<UcAreaVo>> listArea(String parentCode);
}
