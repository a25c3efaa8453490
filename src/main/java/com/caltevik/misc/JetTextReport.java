package com.caltevik.misc;

import com.caltevik.report.JetReport;

/**
 * Text format report
 *
 */
public class JetTextReport extends JetReport {
}
