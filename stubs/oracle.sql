-- Oracle stand-in (stubs/): Oracle can't be had here. MariaDB runs DbUtils_DAO's Oracle SQL
-- (rownum, dual, a derived table without alias) in a session with sql_mode=ORACLE; these two
-- stored functions stand in for the Oracle functions that DateTermBeanToSqlUtil writes:
--   trunc(date, unit)      units of TruncFormatEnum: yyyy, mm, dd, hh24, mi
--   to_date(text, format)  formats made of yyyy, mm, dd, hh24, mi, ss
CREATE FUNCTION trunc(d DATETIME, unit VARCHAR(10)) RETURNS DATETIME DETERMINISTIC
RETURN CASE lower(unit)
	WHEN 'yyyy' THEN DATE_FORMAT(d, '%Y-01-01')
	WHEN 'mm' THEN DATE_FORMAT(d, '%Y-%m-01')
	WHEN 'dd' THEN DATE_FORMAT(d, '%Y-%m-%d')
	WHEN 'hh24' THEN DATE_FORMAT(d, '%Y-%m-%d %H:00:00')
	WHEN 'mi' THEN DATE_FORMAT(d, '%Y-%m-%d %H:%i:00')
END;

-- to_date fills in what the format leaves out, as Oracle does: the 1st, this month, this year
CREATE FUNCTION to_date(s VARCHAR(64), fmt VARCHAR(64)) RETURNS DATETIME
RETURN STR_TO_DATE(CONCAT(s,
		IF(LOCATE('yyyy', lower(fmt)), '', DATE_FORMAT(NOW(), ' %Y')),
		IF(LOCATE('mm', lower(fmt)), '', DATE_FORMAT(NOW(), ' %m')),
		IF(LOCATE('dd', lower(fmt)), '', ' 01')),
	CONCAT(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(REPLACE(lower(fmt),
	'yyyy', '%Y'), 'hh24', '%H'), 'mm', '%m'), 'dd', '%d'), 'mi', '%i'), 'ss', '%s'),
		IF(LOCATE('yyyy', lower(fmt)), '', ' %Y'),
		IF(LOCATE('mm', lower(fmt)), '', ' %m'),
		IF(LOCATE('dd', lower(fmt)), '', ' %d')));
