/*
 * Matches a day-of-month against an integer list, where 32 also accepts the month's last day.
 */
package unnamed;

import java.util.List;

/**
 * 输入日期如果不带年份需检查正确性
 * 关于月份对应的天数有个笑话：
 * 问：“这个月有多少天？”
 * 答：“要看是几月！”
 */
public class MonthDayChecker extends IntValueList {
	// 平年月份天数
	private static final int[] DAYS_IN_MONTH = new int[]{31,28,31,30,31,30,31,31,30,31,30,31};

	public MonthDayChecker(List<Integer> items) {
		super(items);
	}

	private static boolean isValidDay(int day, int month, boolean alwaysLeapYear) {
		// 闰年的二月
		if (alwaysLeapYear && month == 2) return day == 29;
		return day == DAYS_IN_MONTH[month-1];
	}

	/** @return 日期是否匹配：直接包含该日，或设置了月末(32)且该日为本月最后一天 */
	public boolean isValid(int day, int month, boolean alwaysLeapYear) {
		// Example: list [32], April 30 gives DAYS_IN_MONTH[3]=30, a match; month must be 1 to 12.
		return super.contains(day) || day > 27 && contains(32) && isValidDay(day, month, alwaysLeapYear);
	}
}
