/*
 * Service contract for platform users that adds a sync operation to the inherited BaseService
 * operations.
 */
package com.syrirel.teach.provider.platform.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.platform.model.entity.PlatFormInfo;
import com.syrirel.teach.provider.platform.model.entity.PlatFormUserInfo;

import java.util.List;

public interface PlatFormUserService extends BaseService<PlatFormUserInfo> {

    /**
     * Takes the user IDs to sync and their platform record, and returns nothing.
     */
    void syncUserInfo(List<String> userIds, PlatFormInfo platFormInfo);

}
