package com.lannodor.ea.design.common.actions;

/**********************************************************
 * Generic action that exits out of an application as soon
 * as it is constructed.
 * 
 **********************************************************/
public class ExitAction 
{
	/**********************************************************
	 * Constructor terminates the JVM with status 0.
	 * 
	 **********************************************************/
	public ExitAction()
	{
		// Exit happens inside the constructor, so any code after "new ExitAction()" never runs;
		// status 0 reports normal termination.
		System.exit( 0 );
	}
}
