/*
 * Feign client for the "xunkao-scheme" service with a single GET call that returns the kemu list
 * for one scheme id, wrapped in RestResponse.
 */
package com.syrirel.teach.feign;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.SchemeKemuListVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * Its own contextId lets it coexist with the other clients bound to the same service name.
 */
@FeignClient(
        value = "xunkao-scheme",
        contextId = "schemeKemuApi"
)
public interface SchemeKemuFeign {

    /**
     * 巡考系统一/七 - 考察科目
     */
    @GetMapping("/schemeKemus/{schemeId}")
    RestResponse<List<SchemeKemuListVO>> listSchemeKemu(@PathVariable("schemeId") Long schemeId);

}
