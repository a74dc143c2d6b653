/*
 * Serves as the PlatFormService bean for PlatFormInfo rows, relying entirely on BaseServiceImpl;
 * the department sync reads platform credentials through it.
 */
package com.syrirel.teach.provider.platform.service.impl;

import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.platform.mapper.PlatFormMapper;
import com.syrirel.teach.provider.platform.model.entity.PlatFormInfo;
import com.syrirel.teach.provider.platform.service.PlatFormService;

import org.springframework.stereotype.Service;

@Service
public class PlateFormServiceImpl extends BaseServiceImpl<PlatFormMapper, PlatFormInfo> implements PlatFormService {

}
