/*
 * Both queries share the WHERE prefix and differ only in order: by class name, or by mastery rate
 * from highest to lowest.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyClassRank;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Classes ranked by knowledge mastery (ads_cockpit_zy_class_rank), of one school year, query type and,
 * when given, subject.
 */
public interface AdsCockpitZyClassRankExMapper {

    String WHERE = "<script>select * from ads_cockpit_zy_class_rank where school_id = #{schoolCode} and yearterm_id = #{yeartermId}"
            + " and type = #{type}<if test=\"subjectCode != null and subjectCode != ''\"> and subject_code = #{subjectCode}</if>";

    @Select(WHERE + " order by class_name</script>")
    List<AdsCockpitZyClassRank> getDataListGroupClassName(@Param("schoolCode") Long schoolCode, @Param("yeartermId") String yeartermId,
                                                          @Param("type") Integer type, @Param("subjectCode") String subjectCode);

    @Select(WHERE + " order by kn_master_rate desc</script>")
    List<AdsCockpitZyClassRank> getDataListGroupKnMasterRate(@Param("schoolCode") Long schoolCode, @Param("yeartermId") String yeartermId,
                                                             @Param("type") Integer type, @Param("subjectCode") String subjectCode);
}
