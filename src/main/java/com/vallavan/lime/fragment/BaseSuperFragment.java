/*
 * Base fragment whose constructor gives every instance an empty argument Bundle.
 */
package com.vallavan.lime.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseSuperFragment extends Fragment{
	public  BaseSuperFragment(){
		this.setArguments(new Bundle());
	}
}
