function data = loading(filename)
%LOADING Load the numeric data in a file.
%   DATA = LOADING(FILENAME) returns the data in the named file.
%   Called with no output, LOADING displays the data.
data = load(filename);
if nargout == 0
    disp(data);
end
end
