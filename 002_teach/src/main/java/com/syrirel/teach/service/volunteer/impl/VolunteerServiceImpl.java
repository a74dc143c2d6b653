/*
 * Serves a paged report of student scores and first and second choices for one school, exam and
 * class, read from the AdsJcfxXkyyfstj table through its DAO. Each call runs a BizTemplate with
 * two steps. checkParams may rewrite the request's paging, and process builds a Pager from the
 * request's page size and current page. When the query returns rows, buildResult copies the pager
 * totals and maps each row to a VolunteerCountVo.
 */
package com.syrirel.teach.service.volunteer.impl;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.client.util.ReportRequestType;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.VolunteerInfoReq;
import com.syrirel.teach.feign.model.res.VolunteerCountResp;
import com.syrirel.teach.repository.dao.AdsJcfxXkyyfstjDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsJcfxXkyyfstj;
import com.syrirel.teach.service.volunteer.VolunteerService;

import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class VolunteerServiceImpl implements VolunteerService {
    @Resource
    private AdsJcfxXkyyfstjDaoImpl adsJcfxXkyyfstjDao;

    @Override
    public VolunteerCountResp queryVolunteerAspirationInfo(VolunteerInfoReq request) throws BusinessException{
        return new BizTemplate<VolunteerCountResp>(){

            @Override
            protected void checkParams(){
                // The type is compared without case, so "download" and "DOWNLOAD" both match
                // DOWNLOAD. Any other type keeps the paging the caller sent.
                if(request.getType().equalsIgnoreCase(ReportRequestType.DOWNLOAD.name())){
                    // For a download, a page size of Integer.MAX_VALUE and page 1 make the single
                    // requested page hold every matching row, so the export is not cut to one
                    // screen page.
                    request.setPageSize(Integer.MAX_VALUE);
                    request.setCurrent(1);
                }

            }

            @Override
            protected VolunteerCountResp process() {
                // The school code goes to the DAO as text, while the exam id and class code are
                // passed through unchanged.
                PagerResult<AdsJcfxXkyyfstj> resultFromDb = adsJcfxXkyyfstjDao.selectPageBySchoolExamId(Pager.builder()
                        .pageSize(request.getPageSize())
                        .current(request.getCurrent())
                        .build(), String.valueOf(request.getSchoolCode()), request.getExamId(),request.getClassCode());
                // A page with no rows returns a bare response, with no total, current, pageSize or
                // voList set, rather than a zeroed pager.
                if(resultFromDb.getResult().isEmpty()){
                    return VolunteerCountResp.builder().build();
                }
                return buildResult(resultFromDb);
            }

            // Total, current and page size come from the pager the DAO returned, not from the
            // request. For a download this reports current 1 and a page size of Integer.MAX_VALUE.
            private VolunteerCountResp buildResult(PagerResult<AdsJcfxXkyyfstj> resultFromDb) {

                // Each row maps one to one into a VolunteerCountVo. The entity getter decides the
                // target field, for example getLsd feeds totalScoreHBG and getFirstChoiceGroup
                // feeds firstVolunteerSixSubjectTotalScore, so adding a column means adding a pair
                // here.
                return VolunteerCountResp.builder()
                        .total(resultFromDb.getPager().getTotal()).current(resultFromDb.getPager().getCurrent())
                        .pageSize(resultFromDb.getPager().getPageSize()).voList(Safes.of(resultFromDb.getResult()).stream().map(info ->
                                VolunteerCountResp.VolunteerCountVo.builder().biologyScore(info.getSwScore()).className(info.getClassName()).firstVolunteer(info.getFirstChoiceName())
                                        .biologyLeagueScore(info.getSwAssignPoints()).chemistryLeagueScore(info.getHxAssignPoints()).chemistryScore(info.getHxScore()).chineseScore(info.getYwScore())
                            .englishScore(info.getYyScore()).firstVolunteerSixSubjectTotalScore(info.getFirstChoiceGroup()).secondVolunteerSixSubjectTotalScore(info.getSecondChoiceGroup()).geographyLeagueScore(info.getDlAssignPoints()).secondVolunteer(info.getSecondChoiceName()).geographyScore(info.getDlScore())
                            .historyScore(info.getLsScore()).mathScore(info.getSxScore()).physicsScore(info.getWlScore()).politicsLeagueScore(info.getZzAssignPoints()).politicsScore(info.getZzScore())
                            .studentExamCode(info.getExamRegistrationNo()).studentName(info.getStudentName()).studentNumber(info.getStudentCode()).totalScoreHBG(info.getLsd()).totalScoreHBP(info.getLsz()).totalScoreHCB(info.getLhs())
                            .totalScoreHCG(info.getLhd()).totalScoreHCP(info.getLhz()).totalScoreHGP(info.getLdz()).totalScoreLeagueOfNine(info.getJkAssignPoints()).totalScoreOfNine(info.getJkTotalPoints())
                            .totalScoreOfThree(info.getSkTotalPoints()).totalScorePBP(info.getWsz()).totalScorePCB(info.getWhs()).totalScorePCP(info.getWhz()).totalScorePGP(info.getWdz()).totalScorePyBG(info.getWsd())
                            .totalScorePyCG(info.getWhd()).build()).collect(Collectors.toList())).build();
            }
        }.execute();
    }
}
