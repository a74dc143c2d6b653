/*
 * Builds teacher statistics views for one school and school year from rows that
 * TeacherDevelopmentDaoImpl has already aggregated. Each public method returns an anonymous
 * BizTemplate whose checkParams calls commonParamCheck (school code and school-year id must be
 * non-null) and whose process does the work, and it returns the result of execute. Each process
 * copies the request into a TeacherBaseDaoDto, queries the DAO, copies each row into a view object
 * and then reshapes the values. Most distributions become whole-number percentages of their own
 * group total, rounded half-up, with every share 0 when the total is 0. No state is kept between
 * calls apart from the injected DAO.
 */
package com.syrirel.teach.service.teacher.impl;

import com.common.util.enums.SubjectNineEnum;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.commons.util.ZAssert;
import com.syrirel.teach.enums.GlobalEnum;
import com.syrirel.teach.model.teacher.dto.TeacherBaseDto;
import com.syrirel.teach.model.teacher.vo.AgeAndGenderVo;
import com.syrirel.teach.model.teacher.vo.AgeVo;
import com.syrirel.teach.model.teacher.vo.AwardVo;
import com.syrirel.teach.model.teacher.vo.HjVo;
import com.syrirel.teach.model.teacher.vo.IndexVo;
import com.syrirel.teach.model.teacher.vo.JobVo;
import com.syrirel.teach.model.teacher.vo.JsCore;
import com.syrirel.teach.model.teacher.vo.OfficeVo;
import com.syrirel.teach.model.teacher.vo.ProfessionVo;
import com.syrirel.teach.model.teacher.vo.PromotionVo;
import com.syrirel.teach.model.teacher.vo.PromotionVos;
import com.syrirel.teach.model.teacher.vo.RadarVo;
import com.syrirel.teach.model.teacher.vo.RzjgVo;
import com.syrirel.teach.model.teacher.vo.SexVo;
import com.syrirel.teach.model.teacher.vo.StorageVo;
import com.syrirel.teach.model.teacher.vo.TeacherAgeVo;
import com.syrirel.teach.model.teacher.vo.TeacherCoreVo;
import com.syrirel.teach.model.teacher.vo.TeacherInformationVo;
import com.syrirel.teach.model.teacher.vo.TeacherNumVo;
import com.syrirel.teach.model.teacher.vo.TeacherNumsVo;
import com.syrirel.teach.model.teacher.vo.TeacherYearVo;
import com.syrirel.teach.model.teacher.vo.UpdateVo;
import com.syrirel.teach.model.teacher.vo.XlVo;
import com.syrirel.teach.model.teacher.vo.Zc2Vo;
import com.syrirel.teach.model.teacher.vo.ZcVo;
import com.syrirel.teach.repository.dao.TeacherDevelopmentDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzHjqkgl;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzJsfzfxldt;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzJsrkqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzNljg;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzRjnx;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzRzjg;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzSzpb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzXbjg;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzXlfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzXxgxqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzZcfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzZcjfqs;
import com.syrirel.teach.repository.model.teacher.dto.TeacherBaseDaoDto;
import com.syrirel.teach.service.teacher.TeacherDevelopmentService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; every public method takes the same TeacherBaseDto filter and performs only
 * reads through the DAO.
 */
@Service
public class TeacherDevelopmentServiceImpl implements TeacherDevelopmentService {

    private static final Logger log = LoggerFactory.getLogger(TeacherDevelopmentServiceImpl.class);

    /**
     * Injected DAO that supplies every row this service reads; each method makes one or two
     * queries on it and nothing else touches it.
     */
    @Resource
    private TeacherDevelopmentDaoImpl teacherDevelopmentDao;


    @Override
    public TeacherCoreVo core(TeacherBaseDto teacherBaseDto) {
        // The anonymous template pairs the shared parameter check with this method's processing,
        // and execute yields the TeacherCoreVo built in process.
        return new BizTemplate<TeacherCoreVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected TeacherCoreVo process() {
                // Copies the request's matching properties into the DAO's own query type so the
                // service DTO never reaches the repository layer.
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzCore> cores = Safes.of(teacherDevelopmentDao.core(teacherBaseDaoDto));
                // No rows gives an empty result object rather than null, so callers always receive
                // a TeacherCoreVo.
                if (CollectionUtils.isEmpty(cores)) {
                    return TeacherCoreVo.builder().build();
                }
                // 数据结构转换
                List<JsCore> jsCores = new ArrayList();
                Safes.of(cores).forEach(core -> {
                    JsCore jsCore = new JsCore();
                    // Copies the same-named properties first; the two index values have getter
                    // names that do not match JsCore's setters, so they are set by hand on the
                    // next two lines.
                    BeanUtils.copyProperties(core, jsCore);
                    jsCore.setIndexValue(core.get1IndexValue());
                    jsCore.setIndexValue2(core.get2IndexValue());
                    jsCores.add(jsCore);
                });

                // Drops the student-count indicator before the result is assembled, so it never
                // gets a key in the resource map.
                List<JsCore> jsCoreList = jsCores.stream().filter(c -> c.getIndexCode() != GlobalEnum.JsCoreEnum.STUDENT_NUM.getCode()).collect(Collectors.toList());
                // non-negative changes (except the student/teacher ratio) get a leading plus sign
                jsCoreList.stream().filter(jsCore -> jsCore.getIndexCode() != GlobalEnum.JsCoreEnum.STU_TEA_RATIO.getCode() && Long.parseLong(jsCore.getIndexValue2()) >= 0)
                        .forEach(jsCore -> jsCore.setIndexValue2("+" + jsCore.getIndexValue2()));
                // data assembly
                return buildResult(jsCoreList);
            }
        }.execute();
    }

    /**
     * Shared by every process method; BeanUtils copies only properties whose names and types
     * match, and the rest stay at their defaults.
     */
    private TeacherBaseDaoDto getTeacherBaseDaoDto(TeacherBaseDto teacherBaseDto) {
        TeacherBaseDaoDto teacherBaseDaoDto = new TeacherBaseDaoDto();
        BeanUtils.copyProperties(teacherBaseDto, teacherBaseDaoDto);
        return teacherBaseDaoDto;
    }


    /**
     * Turns the indicators into a map keyed by each index code's English enum name. If two
     * indicators produce the same key, the merge function keeps the later one in list order. An
     * empty list returns a result with no map set.
     */
    private TeacherCoreVo buildResult(List<JsCore> core) {
        if (CollectionUtils.isEmpty(core)) {
            return TeacherCoreVo.builder().build();
        }
        return TeacherCoreVo.builder()
                .resourceMap(Safes.of(core).stream()
                        .collect(Collectors.toMap(this::generateKey, this::buildResourceInfo, (l, r) -> r)))
                .build();
    }

    /**
     * The map key is the en text that JsCoreEnum holds for this index code, so each code needs a
     * matching enum entry.
     */
    private String generateKey(JsCore info) {

        return GlobalEnum.JsCoreEnum.findByIndexCode(info.getIndexCode()).getEn();
    }

    /**
     * Packs one indicator for display: its current value becomes totalCount, the enum title
     * becomes title, and the signed change string becomes change.
     */
    private IndexVo buildResourceInfo(JsCore info) {
        return IndexVo.builder()
                .totalCount(info.getIndexValue())
                .title(GlobalEnum.JsCoreEnum.findByIndexCode(info.getIndexCode()).getTitle())
                .change(info.getIndexValue2())
                .build();

    }

    @Override
    public ProfessionVo teacherProfession(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<ProfessionVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected ProfessionVo process() {
                ProfessionVo professionVo = new ProfessionVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                // The returned list is iterated directly, without being wrapped in Safes.of.
                List<AdsCockpitJsfzXlfb> adsCockpitJsfzXlfbs = teacherDevelopmentDao.teacherProfession(teacherBaseDaoDto);
                List<XlVo> xlVos = new ArrayList<>();
                double total = 0;
                // The first pass copies each row and accumulates the grand total. The total must
                // be complete before the second pass turns any value into a share.
                for (AdsCockpitJsfzXlfb adsCockpitJsfzXlfb : adsCockpitJsfzXlfbs) {
                    XlVo xlVo = new XlVo();
                    BeanUtils.copyProperties(adsCockpitJsfzXlfb, xlVo);
                    total += adsCockpitJsfzXlfb.getXlValue();
                    xlVos.add(xlVo);
                }
                for (XlVo xlVo : xlVos) {
                    // Replaces each raw count with its rounded percentage share. Counts 1 and 2
                    // give a total of 3, so 1/3 = 0.333 moves two places to 33.3 and rounds to 33,
                    // and 2/3 gives 67. Rounded shares need not sum to 100; three equal counts
                    // give 33 each.
                    xlVo.setXlValue(BigDecimal.valueOf(total == 0 ? 0 : xlVo.getXlValue() / total).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue());
                }
                professionVo.setList(xlVos);
                return professionVo;
            }
        }.execute();
    }

    /**
     * Shared precondition for every public method: a null school code or null school-year id fails
     * ZAssert with the matching message, and process never runs.
     */
    private void commonParamCheck(TeacherBaseDto teacherBaseDto) {
        ZAssert.isTrue(Objects.nonNull(teacherBaseDto.getSchoolCode()), "学校ID不能为空");
        ZAssert.isTrue(Objects.nonNull(teacherBaseDto.getYeartermId()), "学年信息不能为空");
    }

    @Override
    public JobVo job(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<JobVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected JobVo process() {
                JobVo jobVo = new JobVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                // Same two-pass scheme as teacherProfession, applied to job-title rows: sum the
                // raw counts first, then overwrite each count with its share of that sum.
                List<AdsCockpitJsfzZcfb> adsCockpitJsfzZcfbs = teacherDevelopmentDao.job(teacherBaseDaoDto);
                List<ZcVo> zcVos = new ArrayList<>();
                double total = 0;
                for (AdsCockpitJsfzZcfb adsCockpitJsfzZcfb : adsCockpitJsfzZcfbs) {
                    ZcVo zcVo = new ZcVo();
                    BeanUtils.copyProperties(adsCockpitJsfzZcfb, zcVo);
                    total += adsCockpitJsfzZcfb.getZcValue();
                    zcVos.add(zcVo);
                }
                for (ZcVo zcVo : zcVos) {
                    // Counts 30, 50 and 20 give a total of 100, so the shares are 30, 50 and 20. A
                    // total of 0 sets every value to 0 instead of dividing.
                    zcVo.setZcValue(BigDecimal.valueOf(total == 0 ? 0 : zcVo.getZcValue() / total).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue());
                }
                jobVo.setList(zcVos);

                return jobVo;
            }
        }.execute();
    }

    @Override
    public RadarVo radar(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<RadarVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected RadarVo process() {
                RadarVo radarVo = RadarVo.builder().build();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzJsfzfxldt> adsCockpitJsfzJsfzfxldts = teacherDevelopmentDao.radar(teacherBaseDaoDto);
                List<Zc2Vo> zc2Vos = new ArrayList<>();
                Safes.of(adsCockpitJsfzJsfzfxldts).forEach(adsCockpitJsfzJsfzfxldt -> {
                    Zc2Vo zc2Vo = Zc2Vo.builder().build();
                    BeanUtils.copyProperties(adsCockpitJsfzJsfzfxldt, zc2Vo);
                    // The numeric value is stored as text because buildRadarResult appends a
                    // suffix to it afterwards.
                    zc2Vo.setZcValue(String.valueOf(adsCockpitJsfzJsfzfxldt.getZcValue()));
                    zc2Vos.add(zc2Vo);
                });
                // Must run after the conversion loop, because it appends to the string value that
                // the loop sets. It mutates the same Zc2Vo objects that are then placed in the
                // result.
                TeacherDevelopmentServiceImpl.this.buildRadarResult(zc2Vos);
                radarVo.setList(zc2Vos);
                return radarVo;
            }
        }.execute();
    }

    /**
     * Appends the RadarEnum en text for each item's zcCode to its value string, so a value of 12
     * becomes "12" followed by that text. Each zcCode needs a RadarEnum entry.
     */
    private void buildRadarResult(List<Zc2Vo> zc2Vos) {
        Safes.of(zc2Vos).forEach(zc2Vo ->
                zc2Vo.setZcValue(zc2Vo.getZcValue() + GlobalEnum.RadarEnum.findByIndexCode(zc2Vo.getZcCode()).getEn())
        );
    }

    @Override
    public PromotionVo promotion(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<PromotionVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected PromotionVo process() {
                PromotionVo promotionVo = new PromotionVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzZcjfqs> adsCockpitJsfzZcjfqs = teacherDevelopmentDao.promotion(teacherBaseDaoDto);
                List<PromotionVos> list = new ArrayList<>();
                // Each row maps one-to-one to a year and people-count pair; the DAO's row order is
                // kept as returned.
                Safes.of(adsCockpitJsfzZcjfqs).forEach(adsCockpitJsfzZcjfqs1 -> {
                    PromotionVos promotionVos = PromotionVos.builder().
                            peopleValue(adsCockpitJsfzZcjfqs1.getValue()).
                            year(adsCockpitJsfzZcjfqs1.getYear()).
                            build();
                    list.add(promotionVos);
                });
                promotionVo.setList(list);
                return promotionVo;
            }
        }.execute();
    }

    @Override
    public AwardVo award(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<AwardVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected AwardVo process() {
                AwardVo awardVo = new AwardVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzHjqkgl> adsCockpitJsfzHjqkgls = teacherDevelopmentDao.award(teacherBaseDaoDto);
                List<HjVo> list = new ArrayList<>();
                Safes.of(adsCockpitJsfzHjqkgls).forEach(adsCockpitJsfzHjqkgl -> {
                    HjVo hjVo1 = new HjVo();
                    BeanUtils.copyProperties(adsCockpitJsfzHjqkgl, hjVo1);
                    list.add(hjVo1);
                });
                // The total is an int sum of every award count, and every rate below is that
                // item's share of it.
                int total = 0;
                for (HjVo hjVo : list) {
                    total += hjVo.getHjValue();
                }
                for (HjVo hjVo : list) {
                    // Converting to double before dividing avoids integer division, which would
                    // make every share except a full one 0. Counts 1 and 3 give a total of 4 and
                    // rates 25 and 75. A total of 0 gives a rate of 0.
                    double rate = total == 0 ? 0 : Double.parseDouble(String.valueOf(hjVo.getHjValue())) / total;
                    hjVo.setRate(BigDecimal.valueOf(rate * 100).setScale(0, RoundingMode.HALF_UP).intValue());
                }
                awardVo.setList(list);
                return awardVo;
            }
        }.execute();
    }

    @Override
    public OfficeVo office(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<OfficeVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected OfficeVo process() {
                OfficeVo officeVo = new OfficeVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzRzjg> adsCockpitJsfzRzjgs = teacherDevelopmentDao.office(teacherBaseDaoDto);
                List<RzjgVo> offices = new ArrayList<>();
                Safes.of(adsCockpitJsfzRzjgs).forEach(adsCockpitJsfzRzjg -> {
                    RzjgVo rzjgVo = new RzjgVo();
                    BeanUtils.copyProperties(adsCockpitJsfzRzjg, rzjgVo);
                    // The row's value property is copied by hand into peopleValue, which the sum
                    // and the rates below read.
                    rzjgVo.setPeopleValue(adsCockpitJsfzRzjg.getValue());
                    offices.add(rzjgVo);
                });

                int sum = 0;
                for (RzjgVo office : offices) {
                    sum += office.getPeopleValue();
                }
                for (RzjgVo office : offices) {
                    // Same percentage rule as award: counts 2, 2 and 1 give a sum of 5 and rates
                    // 40, 40 and 20, rounded half-up to whole numbers.
                    double rate = sum == 0 ? 0 : Double.parseDouble(String.valueOf(office.getPeopleValue())) / sum;
                    office.setRate(BigDecimal.valueOf(rate * 100).setScale(0, RoundingMode.HALF_UP).intValue());
                }

                officeVo.setList(offices);
                return officeVo;
            }
        }.execute();
    }

    @Override
    public AgeAndGenderVo ageAndGender(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<AgeAndGenderVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected AgeAndGenderVo process() {
                AgeAndGenderVo ageAndGenderVo = new AgeAndGenderVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                // Age and gender are two separate distributions from two queries. Each one is
                // normalized to its own total, so the age shares and the sex shares each relate to
                // 100 on their own.
                List<AdsCockpitJsfzNljg> adsCockpitJsfzNljgs = teacherDevelopmentDao.queryAge(teacherBaseDaoDto);
                List<AgeVo> ageVos = new ArrayList<>();
                double total = 0;
                for (AdsCockpitJsfzNljg adsCockpitJsfzNljg : adsCockpitJsfzNljgs) {
                    AgeVo ageVo = new AgeVo();
                    BeanUtils.copyProperties(adsCockpitJsfzNljg, ageVo);
                    // ageValue first holds the raw count, then is overwritten with the percentage
                    // in the next loop, once the total is known.
                    ageVo.setAgeValue(adsCockpitJsfzNljg.getValue());
                    total += adsCockpitJsfzNljg.getValue();
                    ageVos.add(ageVo);
                }
                for (AgeVo ageVo : ageVos) {
                    // Counts 10 and 30 give a total of 40, so the shares are 25 and 75. A total of
                    // 0 yields 0 for every age band.
                    ageVo.setAgeValue(BigDecimal.valueOf(total == 0 ? 0 : ageVo.getAgeValue() / total).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue());
                }
                List<AdsCockpitJsfzXbjg> adsCockpitJsfzXbjgs = teacherDevelopmentDao.querySex(teacherBaseDaoDto);
                List<SexVo> sexVos = new ArrayList<>();
                Safes.of(adsCockpitJsfzXbjgs).forEach(adsCockpitJsfzXbjg -> {

                });
                double sum = 0;
                // Builds the sex list with the same two-pass scheme: copy each row and add its
                // count to sum, then replace each count with its rounded share of sum.
                for (AdsCockpitJsfzXbjg adsCockpitJsfzXbjg : adsCockpitJsfzXbjgs) {
                    SexVo sexVo = new SexVo();
                    BeanUtils.copyProperties(adsCockpitJsfzXbjg, sexVo);
                    sexVo.setSexValue(adsCockpitJsfzXbjg.getValue());
                    sum += adsCockpitJsfzXbjg.getValue();
                    sexVos.add(sexVo);
                }
                for (SexVo sexVo : sexVos) {
                    sexVo.setSexValue(BigDecimal.valueOf(sum == 0 ? 0 : sexVo.getSexValue() / sum).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue());
                }
                ageAndGenderVo.setAgeList(ageVos);
                ageAndGenderVo.setSexList(sexVos);
                return ageAndGenderVo;
            }
        }.execute();
    }

    @Override
    public TeacherYearVo teachYear(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<TeacherYearVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected TeacherYearVo process() {
                TeacherYearVo teacherYearVo = new TeacherYearVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzRjnx> adsCockpitJsfzRjnxes = teacherDevelopmentDao.teachYear(teacherBaseDaoDto);
                List<TeacherAgeVo> list = new ArrayList<>();
                Safes.of(adsCockpitJsfzRjnxes).forEach(adsCockpitJsfzRjnx -> {
                    TeacherAgeVo teacherAgeVo1 = new TeacherAgeVo();
                    BeanUtils.copyProperties(adsCockpitJsfzRjnx, teacherAgeVo1);
                    teacherAgeVo1.setPeopleValue(adsCockpitJsfzRjnx.getValue());
                    list.add(teacherAgeVo1);
                });

                // Years-of-service rows keep their raw people counts; only their sum is computed
                // and reported as the total, with no percentages.
                int sum = 0;
                for (TeacherAgeVo teacherAgeVo : list) {
                    sum += teacherAgeVo.getPeopleValue();
                }

                teacherYearVo.setTotal(sum);
                teacherYearVo.setList(list);
                return teacherYearVo;
            }
        }.execute();
    }

    @Override
    public TeacherNumVo teacherNum(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<TeacherNumVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected TeacherNumVo process() {
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzSzpb> adsCockpitJsfzSzpbs = teacherDevelopmentDao.teacherNum(teacherBaseDaoDto);

                // Maps each subject row to its code, name and teacher count. The sort key comes
                // from SubjectNineEnum for the subject code rendered as a string, and the list is
                // ordered ascending by that key rather than by query order.
                return TeacherNumVo.builder()
                        .list(adsCockpitJsfzSzpbs.stream()
                                .map(adsCockpitJsfzSzpb -> TeacherNumsVo.builder()
                                        .subjectCode(adsCockpitJsfzSzpb.getSubjectCode())
                                        .subjectName(adsCockpitJsfzSzpb.getSubjectName())
                                        .teacherCount(adsCockpitJsfzSzpb.getTeacherCount())
                                        .sort(SubjectNineEnum.parseCode(String.valueOf(adsCockpitJsfzSzpb.getSubjectCode())).getSort())
                                        .build())
                                .sorted(Comparator.comparing(TeacherNumsVo::getSort))
                                .collect(Collectors.toList()))
                        .build();
            }
        }.execute();
    }

    @Override
    public TeacherInformationVo teacherInformation(TeacherBaseDto teacherBaseDto) {
        return new BizTemplate<TeacherInformationVo>() {
            protected void checkParams() {
                // parameters validate
                TeacherDevelopmentServiceImpl.this.commonParamCheck(teacherBaseDto);
            }

            @Override
            protected TeacherInformationVo process() {
                TeacherInformationVo teacherInformationVo = new TeacherInformationVo();
                TeacherBaseDaoDto teacherBaseDaoDto = TeacherDevelopmentServiceImpl.this.getTeacherBaseDaoDto(teacherBaseDto);
                List<AdsCockpitJsfzJsrkqk> adsCockpitJsfzJsrkqks = teacherDevelopmentDao.queryStorage(teacherBaseDaoDto);
                List<StorageVo> storageVos = new ArrayList<>();
                // This school's count per StorageEnum index code; a code with no row counts 0.
                Map<Long, Long> counts = new HashMap<>();
                // Rows are copied and their counts indexed in one pass. Rates are computed only
                // after this loop because each rate reads counts from other rows. A duplicate
                // index code keeps the count of the later row.
                Safes.of(adsCockpitJsfzJsrkqks).forEach(adsCockpitJsfzJsrkqk -> {
                    StorageVo storageVo1 = new StorageVo();
                    BeanUtils.copyProperties(adsCockpitJsfzJsrkqk, storageVo1);
                    counts.put(adsCockpitJsfzJsrkqk.getIndexCode(), adsCockpitJsfzJsrkqk.getCount());
                    storageVos.add(storageVo1);
                });

                // The counts for index codes 1, 2 and 3 (value, value1 and value2), each 0 when no
                // row has that code.
                double value = counts.getOrDefault(1L, 0L).doubleValue();
                double value1 = counts.getOrDefault(2L, 0L).doubleValue();
                double value2 = counts.getOrDefault(3L, 0L).doubleValue();

                for (StorageVo storageVo : storageVos) {

                    // Code 1's rate is count3 / count1 as a percentage; code 2's is count3 /
                    // count2; code 3's is count2 / count1. With counts 200, 150 and 120 the rates
                    // are 60, 80 and 75. A zero denominator gives 0.
                    if (storageVo.getIndexCode() == 1) {
                        storageVo.setRate(BigDecimal.valueOf(value == 0 ? 0 : (value2 / value) * 100).setScale(0, RoundingMode.HALF_UP).intValue());
                    } else if (storageVo.getIndexCode() == 2) {

                        storageVo.setRate(BigDecimal.valueOf(value1 == 0 ? 0 : (value2 / value1) * 100).setScale(0, RoundingMode.HALF_UP).intValue());
                    } else if (storageVo.getIndexCode() == 3) {

                        storageVo.setRate(BigDecimal.valueOf(value == 0 ? 0 : (value1 / value) * 100).setScale(0, RoundingMode.HALF_UP).intValue());
                    } else {
                        // Any index code other than 1, 2 or 3 aborts the whole call with a
                        // RuntimeException whose message says there is no such code.
                        throw new RuntimeException("没有此编码");
                    }

                }

                teacherInformationVo.setList(storageVos);
                // The second query fills the information-update list on the same result object,
                // independently of the storage rates above.
                List<AdsCockpitJsfzXxgxqk> adsCockpitJsfzXxgxqks = teacherDevelopmentDao.teacherInformation(teacherBaseDaoDto);
                List<UpdateVo> list = new ArrayList<>();
                Safes.of(adsCockpitJsfzXxgxqks).forEach(adsCockpitJsfzXxgxqk -> {
                    UpdateVo updateVo = new UpdateVo();
                    BeanUtils.copyProperties(adsCockpitJsfzXxgxqk, updateVo);
                    list.add(updateVo);
                });
                // Each row's total is its not-updated count plus its updated count, for example 4
                // and 16 giving 20.
                Safes.of(list).forEach(updateVo -> updateVo.setTotal(updateVo.getNoUpdateCount() + updateVo.getUpdatedCount()));
                teacherInformationVo.setInformationList(list);
                return teacherInformationVo;
            }
        }.execute();
    }

}
