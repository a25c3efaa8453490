/*
 * Holds current and previous data lists and a listener; only the current list is exposed.
 */
package com.caltevik.misc;

import java.util.ArrayList;

public class JetDataSet
{
JetDataSetListener jetdatasetlistener;
ArrayList jetdataary;
JetDataList jetcurlist;
JetDataList jetprevlist;

public JetDataSet()
{


}
public JetDataList jetGetCurrentList()
{

	return jetcurlist;

}
}
