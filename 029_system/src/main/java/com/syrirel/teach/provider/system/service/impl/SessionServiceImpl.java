/*
 * Lists school sessions that are not marked deleted, highest id first, and reshapes them into two
 * response forms. Both public methods go through listUnDeleted, so they see the same rows in the
 * same order and differ only in the target type.
 */
package com.syrirel.teach.provider.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.provider.system.mapper.SessionMapper;
import com.syrirel.teach.provider.system.model.entity.edu.Session;
import com.syrirel.teach.provider.system.model.vo.edu.SessionCodeNameVo;
import com.syrirel.teach.provider.system.model.vo.edu.SessionVo;
import com.syrirel.teach.provider.system.service.SessionService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 届 服务实现类
 * </p>
 */
@Service
public class SessionServiceImpl extends ServiceImpl<SessionMapper, Session> implements SessionService {

    @Override
    public List<SessionCodeNameVo> getCodeNames() {
        return listUnDeleted().stream().map(session -> {
            SessionCodeNameVo codeNameVo = new SessionCodeNameVo();
            // String.valueOf turns the Long id into text, so a null id becomes the text "null".
            codeNameVo.setCode(String.valueOf(session.getSessionId()));
            codeNameVo.setName(session.getSessionName());
            return codeNameVo;
        }).collect(Collectors.toList());
    }

    @Override
    public List<SessionVo> listSessionSemester() {
        return listUnDeleted().stream().map(session -> {
            SessionVo sessionVo = new SessionVo();
            sessionVo.setSessionId(session.getSessionId());
            sessionVo.setSessionName(session.getSessionName());
            return sessionVo;
        }).collect(Collectors.toList());
    }

    private List<Session> listUnDeleted() {
        // Only rows whose deleteFlag equals the DEL_FLAG.正常 value are read. Sorting by descending
        // sessionId puts the highest id first.
        return super.list(Wrappers.<Session>lambdaQuery()
                .eq(Session::getDeleteFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .orderByDesc(Session::getSessionId));
    }
}
