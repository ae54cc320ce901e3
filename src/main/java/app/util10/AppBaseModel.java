/*
 * Declares an empty subclass of BaseModel that adds no fields or methods of its own.
 */
package app.util10;

import com.daltavia.core.common.bean.BaseModel;

public class AppBaseModel extends BaseModel {
}
