{"width": 320, "height": 480,
 "views": [
  {"name": "lblinfo", "type": "Label", "left": 20, "top": 100, "width": 280, "height": 100, "text": "", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2E5E3E"},
  {"name": "progressbarwate", "type": "ProgressBar", "left": 140, "top": 240, "width": 40, "height": 40, "visible": false}
 ]}
