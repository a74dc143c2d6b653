/*
 * Builds two reports for one school and exam from precomputed rows. The volunteer-rate query
 * copies each row's history and physics counts with its title and a code looked up from that
 * title. The subject-wave query splits ranking rows by chart type into history and physics
 * histograms, adding a running total per section and an expected undergraduate count from a
 * matching config row. Both run inside an anonymous BizTemplate and return a bare response when
 * the main query finds no rows.
 */
package com.syrirel.teach.service.multiple.impl;

import com.syrirel.teach.commons.exception.BusinessException;
import com.google.common.collect.Lists;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.enums.VolunteerTitleEnum;
import com.syrirel.teach.feign.model.req.MultipleReportReq;
import com.syrirel.teach.feign.model.res.SubjectWaveResp;
import com.syrirel.teach.feign.model.res.VolunteerRateResp;
import com.syrirel.teach.repository.dao.Ads1214KlpmfbConfigDaoImpl;
import com.syrirel.teach.repository.dao.Ads1214KlpmfbDaoImpl;
import com.syrirel.teach.repository.dao.Ads1214WllsxkblDaoImpl;
import com.syrirel.teach.repository.model.auto.Ads1214Klpmfb;
import com.syrirel.teach.repository.model.auto.Ads1214KlpmfbConfig;
import com.syrirel.teach.repository.model.auto.Ads1214Wllsxkbl;
import com.syrirel.teach.service.multiple.MultipleReportService;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class MultipleReportServiceImpl implements MultipleReportService {

    @Resource
    private Ads1214WllsxkblDaoImpl ads1214WllsxkblDao;

    @Resource
    private Ads1214KlpmfbDaoImpl ads1214KlpmfbDao;

    @Resource
    private Ads1214KlpmfbConfigDaoImpl ads1214KlpmfbConfigDao;

    @Override
    public VolunteerRateResp queryVolunteerRateInfo(MultipleReportReq request) throws BusinessException {
        return new BizTemplate<VolunteerRateResp>() {

            protected void checkParams() {
            }

            @Override
            protected VolunteerRateResp process() {
                // The school code goes through String.valueOf for this DAO, while the config query
                // in querySubjectWaveInfo takes it unconverted.
                List<Ads1214Wllsxkbl> resultFromDb = ads1214WllsxkblDao.queryBySchoolAndExam(String.valueOf(request.getSchoolCode()), request.getExamId());
                // Apache CollectionUtils.isEmpty is true for null as well; the response is then
                // built with no rate list set.
                if(CollectionUtils.isEmpty(resultFromDb)){
                    return VolunteerRateResp.builder().build();
                }
                return buildResult(resultFromDb);
            }

            // One entry per row in DAO order: history and physics people become historyRate and
            // physicRate as is, and the compare name serves both as the title and as the key of
            // the VolunteerTitleEnum lookup that supplies titleCode.
            private VolunteerRateResp buildResult(List<Ads1214Wllsxkbl> resultFromDb) {
                return VolunteerRateResp.builder()
                        .rateInfoList(
                                Safes.of(resultFromDb).stream()
                                        .map(info->VolunteerRateResp.VolunteerRateInfo.builder()
                                                .historyRate(info.getHistoryPeople())
                                                .physicRate(info.getPhysicsPeople())
                                                .title(info.getCompareName())
                                                .titleCode(VolunteerTitleEnum.queryByTitle(info.getCompareName()).getCode())
                                                .build())
                                        .collect(Collectors.toList())
                        ).build();
            }
        }.execute();
    }

    @Override
    public SubjectWaveResp querySubjectWaveInfo(MultipleReportReq request) throws BusinessException {
        return new BizTemplate<SubjectWaveResp>() {

            protected void checkParams() {
            }

            @Override
            protected SubjectWaveResp process() {
                // Rows for both chart types come back in one list and are split in buildResult.
                List<Ads1214Klpmfb> resultFromDb = ads1214KlpmfbDao.queryBySchoolAndExam(String.valueOf(request.getSchoolCode()), request.getExamId());
                // The config query is skipped when there are no ranking rows, so an exam with no
                // data costs one read.
                if (CollectionUtils.isEmpty(resultFromDb)) {
                    return SubjectWaveResp.builder().build();
                }
                // Config rows are matched to histograms by chart type in buildResult; this list
                // may be empty.
                List<Ads1214KlpmfbConfig> configList = ads1214KlpmfbConfigDao.queryBySchoolExam(request.getSchoolCode(), request.getExamId());
                return buildResult(resultFromDb, configList);
            }

            // Rows whose chart type is neither 1 nor 2 are dropped. Every row kept in a list has
            // the same chart type, so the stable sort leaves DAO order unchanged, and that order
            // fixes the x axis and the running totals.
            private SubjectWaveResp buildResult(List<Ads1214Klpmfb> resultFromDb, List<Ads1214KlpmfbConfig> configList) {
                // chartType 2 is history, 1 is physics
                List<Ads1214Klpmfb> historyInfoList = Safes.of(resultFromDb).stream()
                        .filter(info -> info.getChartType() == 2)
                        .sorted(Comparator.comparing(Ads1214Klpmfb::getChartType))
                        .collect(Collectors.toList());
                List<Ads1214Klpmfb> physicsInfoList = Safes.of(resultFromDb).stream()
                        .filter(info -> info.getChartType() == 1)
                        .sorted(Comparator.comparing(Ads1214Klpmfb::getChartType))
                        .collect(Collectors.toList());
                // findAny takes one config row per chart type; with several matches any one may be
                // used, and with none the expected count is null.
                return SubjectWaveResp.builder()
                        .historyList(buildHistoryList(historyInfoList, Safes.of(configList).stream().filter(info->info.getChartType()==2).findAny().orElse(null)))
                        .physicsList(buildPhysicsList(physicsInfoList, Safes.of(configList).stream().filter(info->info.getChartType()==1).findAny().orElse(null)))
                        .build();
            }

            // Same as buildPhysicsList: both pass their arguments straight to buildHistogramInfo.
            private SubjectWaveResp.HistogramInfo buildHistoryList(List<Ads1214Klpmfb> historyInfoList, Ads1214KlpmfbConfig config) {
                return buildHistogramInfo(historyInfoList, config);
            }

            private SubjectWaveResp.HistogramInfo buildPhysicsList(List<Ads1214Klpmfb> physicsInfoList, Ads1214KlpmfbConfig config) {
                return buildHistogramInfo(physicsInfoList, config);
            }

            // Turns an ordered list of ranking sections into parallel lists: axis labels, and for
            // each section its head count with a running total. Counts 10, 25 and 5 give totals
            // 10, 35 and 40; an empty list gives two empty lists.
            private SubjectWaveResp.HistogramInfo buildHistogramInfo(List<Ads1214Klpmfb> physicsInfoList, Ads1214KlpmfbConfig config) {
                List<SubjectWaveResp.WaveInfo> waveInfoList = Lists.newArrayList();
                List<String> xLineList = Lists.newArrayList();
                // accumulation: the people of this section and of those before it
                BigDecimal[] accumulation = {BigDecimal.ZERO};
                // The running total lives in a one-element array because the lambda can only
                // capture effectively final locals; the array reference stays fixed while its
                // element is reassigned.
                Safes.of(physicsInfoList).forEach(info->{
                    // BigDecimal is immutable, so add returns a new value that has to be stored
                    // back.
                    accumulation[0] = accumulation[0].add(info.getNumOfPeople());
                    waveInfoList.add(SubjectWaveResp.WaveInfo.builder()
                            .addValue(info.getNumOfPeople())
                            .accumulation(accumulation[0])
                            .build());
                    // Labels are added in the same pass as the wave entries, so index i of both
                    // lists describes the same section.
                    xLineList.add(info.getRankingSection());
                });
                // The section labels go into the total field; the expected undergraduate count is
                // the config's numOfPeople, or null when no config matched.
                return SubjectWaveResp.HistogramInfo.builder()
                        .total(xLineList)
                        .waveInfoList(waveInfoList)
                        .expectedNumberOfUndergraduate(config == null ? null : config.getNumOfPeople())
                        .build();
            }
        }.execute();
    }
}
