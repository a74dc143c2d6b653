/*
 * Reads and writes stage-subject link rows. For a given stage id, getStageSubjectByStageId builds
 * a StageVo from that stage's link rows. Subject names come from SubjectEnum and the stage name
 * from StageEnum.nameMap. With a null id, it returns a StageVo holding only the full subject list
 * from SubjectService. save inserts one link row copied from the dto.
 */
package com.syrirel.teach.provider.system.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.common.enums.StageEnum;
import com.syrirel.teach.common.enums.SubjectEnum;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.mapper.StageSubjectMapper;
import com.syrirel.teach.provider.system.model.dto.edu.StageSubjectDto;
import com.syrirel.teach.provider.system.model.entity.edu.StageSubject;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;
import com.syrirel.teach.provider.system.model.vo.edu.SubjectVo;
import com.syrirel.teach.provider.system.service.StageSubjectService;
import com.syrirel.teach.provider.system.service.SubjectService;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 学段学科关联表 服务实现类
 * </p>
 *
 */
@Service
public class StageSubjectServiceImpl extends BaseServiceImpl<StageSubjectMapper, StageSubject> implements StageSubjectService {

    @Resource
    private StageSubjectMapper stageSubjectMapper;
    @Autowired
    private SubjectService subjectService;
    @Override
    public StageVo getStageSubjectByStageId(Long stageId) {
        if(PubUtils.isNull(stageId)){
            // For a null id only subjectVos is set; id, code and name stay unset.
            StageVo stageVo = new StageVo();
            stageVo.setSubjectVos(CglibUtil.copyList(subjectService.list(), SubjectVo::new));
            return stageVo;
        }

        QueryWrapper<StageSubject> queryWrapper = new QueryWrapper<>();
        // The filter uses the raw column name and does not check the del flag, unlike
        // listStageGrade in the stage service.
        queryWrapper.eq("stage_id",stageId);
        StageVo stageVo = new StageVo();
        List<SubjectVo> subjects = new ArrayList<>();
        stageSubjectMapper.selectList(queryWrapper).forEach(item->{
            SubjectVo subject = new SubjectVo();
            subject.setCode(String.valueOf(item.getSubjectId()));
            // The name is looked up in SubjectEnum by the subject id as text, not read from the
            // subject table.
            subject.setName(SubjectEnum.getSubjectNameByValue(String.valueOf(item.getSubjectId())));
            subject.setId(item.getSubjectId());

            subjects.add(subject);

        });
        stageVo.setCode(String.valueOf(stageId));
        // Stays empty when no enum entry matches the id.
        String stageName = "";
        // 获取stage name。 我们先在StageEnum中注册了属性名和stageId的映射关系，那么在映射关系中根据stageId找到属性名就是学段名。
        for(Map.Entry<String, String> entry:StageEnum.nameMap.entrySet()){
            // The first entry whose value equals the id text wins; stage id 2 matches a value of
            // "2", and the entry's key becomes the name.
            if(stageId.toString().equals(entry.getValue())){
                stageName = entry.getKey();
                break;
            }
        }
        stageVo.setId(stageId);
        stageVo.setName(stageName);
        stageVo.setSubjectVos(subjects);
        return stageVo;
    }

    @Override
    public Boolean save(StageSubjectDto stageSubjectDto) {
        int rows = this.stageSubjectMapper.insert(CglibUtil.copy(stageSubjectDto, StageSubject.class));
        // Any positive row count counts as success; zero rows gives false.
        if(rows>0){
            return true;
        }
        return false;
    }
}
