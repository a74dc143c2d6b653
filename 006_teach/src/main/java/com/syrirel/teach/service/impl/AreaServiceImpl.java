/*
 * Fetches the area list from the remote area API, optionally filtered by name, and wraps the reply
 * in a RestResponse. A remote code other than 1 is logged with the query and reply as JSON and
 * becomes a failure carrying the remote message. Otherwise the remote result list is returned as
 * success.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.UcAreaApi;
import com.syrirel.teach.provider.business.api.model.dto.UcAreaNewQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcAreaVo;
import com.syrirel.teach.service.AreaService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AreaServiceImpl implements AreaService {
    private static final Logger log = LoggerFactory.getLogger(AreaServiceImpl.class);


    @Autowired
    private UcAreaApi ucAreaApi;

    @Override
    public RestResponse<List<UcAreaVo>> listArea(String name) {
        UcAreaNewQueryDto ucAreaNewQueryDto = new UcAreaNewQueryDto();
        // A null or blank name leaves the query's name unset, so the remote call is made without a
        // name filter.
        if (StringUtils.isNotBlank(name)) {
            ucAreaNewQueryDto.setName(name);
        }
        ResultVo<List<UcAreaVo>> listResultVo = ucAreaApi.listArea(ucAreaNewQueryDto);

        if(listResultVo.getCode()!=1){
            log.error("请求地区列表，参数：{}，返回：{}", JSONObject.toJSONString(ucAreaNewQueryDto),JSONObject.toJSONString(listResultVo));
            return RestResponse.fail(listResultVo.getMessage());
        }
        List<UcAreaVo> ucAreaVos = listResultVo.getResult();

        return RestResponse.success(ucAreaVos);
    }
}
