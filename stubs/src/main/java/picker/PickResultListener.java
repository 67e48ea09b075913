// Stand-in for the maker's image picker: told the picked files.
package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public interface PickResultListener {
    void onResult(List<FileEntity> list);
}
