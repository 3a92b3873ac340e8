/*
 * Maps each TemplateClass value to its template subclass, built with the given context; a null cls
 * makes the switch throw a NullPointerException.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;

import com.dorsaza.upos.sdk.SdkEvent;

public class TemplateFactory implements SdkEvent {

	public enum TemplateClass implements SdkEvent {
		JS,
		NATIVE
	}
	
	public static PrinterTemplate createTemplate(TemplateClass cls, Context context) {
		AbsPrinterTemplate template = null;
		switch(cls) {
		case JS:
			template = new JsPrinterTemplate(context);
			break;
		case NATIVE: {
			template = new NativePrinterTemplate(context);
			break;
		}
		default:
			break;
		}
		
		return template;
	}
	
}
