/*
 * Service contract for platform records; it adds no operations beyond the inherited BaseService
 * ones.
 */
package com.syrirel.teach.provider.platform.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.platform.model.entity.PlatFormInfo;

public interface PlatFormService extends BaseService<PlatFormInfo> {

}
