package com.vallavan.lime.mvp;

/**
 * The view side of a contract. MVPBaseActivity hands itself to its presenter as this view.
 */
public interface BaseView {
}
