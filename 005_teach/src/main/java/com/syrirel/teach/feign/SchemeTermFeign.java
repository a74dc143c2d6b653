/*
 * Feign client that fetches one scheme's term dates from the "xunkao-scheme" service, wrapped in
 * RestResponse.
 */
package com.syrirel.teach.feign;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.GetSchemeTermDateV2VO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        value = "xunkao-scheme",
        contextId = "schemeTermFeign"
)
public interface SchemeTermFeign {

    /**
     * The schemeId goes out as a query parameter, for example /schemeTerm/termDate?schemeId=7, not
     * as a path segment.
     */
    @GetMapping("/schemeTerm/termDate")
    RestResponse<GetSchemeTermDateV2VO> getSchemeTermDate(@RequestParam("schemeId") Long schemeId);

}
