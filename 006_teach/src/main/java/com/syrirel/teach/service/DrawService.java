package com.syrirel.teach.service;

import com.syrirel.teach.repository.model.dto.ExamKemuDrawDTO;

import java.util.List;

/**
 * The save methods take only the acting user id, so the caller chooses nothing about what is
 * saved. Results are plain ints.
 */
public interface DrawService {

    /**
     * 查询未抽取的学科数据
     * @param drawDTO
     * @return
     */
    List<ExamKemuDrawDTO> listNoDraw(ExamKemuDrawDTO drawDTO);

    /**
     * 统计未抽取
     * @param drawDTO
     * @return
     */
    int countDraw(ExamKemuDrawDTO drawDTO);

    /**
     * 保存学制和学科的数据
     * @param userId
     * @return
     */
    int saveDrawXueke(Long userId);

    /**
     * 保存学段 年级 学科的数据
     * @param userId
     * @return
     */
    int saveList(Long userId);
}
